package app.ui.auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ralvemex.app.ui.auth.AuthViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public class AuthFragment extends HiltFragment {
    // Lazily created view model, kept in this fragment's view model store.
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ViewModelStoreProducer(new OwnerProducer(this)), null);

    /** Supplies the fragment that owns the view model store. */
    public static final class OwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // Always returns the same fragment, which is a ViewModelStoreOwner, so the cast in
            // ViewModelStoreProducer succeeds.
            return fragment;
        }
    }

    /** Supplies the view model store of the owner given by the wrapped producer. */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            // The store is looked up on every call, so it must only be read while the fragment is
            // attached.
            ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
}
