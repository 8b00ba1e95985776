package app.ui.auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.v0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ralvemex.app.ui.auth.AuthViewModel;

import tc.a_2;

import uc.g_2;
import uc.q_2;

import w.d_2;

public class AuthFragment extends HiltFragment {
    // Lazily created view model, kept in this fragment's view model store.
    public final jc.d_2 viewModel = v0.a(this, q_2.a(AuthViewModel.class), new ViewModelStoreProducer(new OwnerProducer(this)), null);

    /** Supplies the fragment that owns the view model store. */
    public static final class OwnerProducer extends g_2 implements a_2 {
        public final Fragment fragment;

        public OwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object a() {
            // Always returns the same fragment, which is a ViewModelStoreOwner, so the cast in
            // ViewModelStoreProducer succeeds.
            return fragment;
        }
    }

    /** Supplies the view model store of the owner given by the wrapped producer. */
    public static final class ViewModelStoreProducer extends g_2 implements a_2 {
        public final a_2 ownerProducer;

        public ViewModelStoreProducer(a_2 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object a() {
            // The store is looked up on every call, so it must only be read while the fragment is
            // attached.
            ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.a()).getViewModelStore();
            d_2.g(store, "ownerProducer().viewModelStore");
            return store;
        }
    }
}
