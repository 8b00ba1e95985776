/*
 * Observes two kinds of result for the all-apps fragment, and the type code given at construction
 * picks which. Type 0 takes a package name and, if it is not empty, starts a
 * DeleteAppFromDbCoroutine in the view model's scope. Any other type takes a Resource and turns
 * its status into a loading dialog, a follow-up AddAppToServerContinuation or a toast.
 */
package app.allapps.coroutine;

import kotlin.jvm.internal.Intrinsics;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.all_apps.AllAppsFragment;
import com.ralvemex.app.ui.apps.AppsViewModel;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

import app.network.StatusMapper;

import app.apps.jobs.DeleteAppFromDbCoroutine;
import app.network.Resource;
import app.popup.AppUtils;

public final class AllAppsStateObserver implements Observer {
    /**
     * 0 expects a String and any other value expects a Resource, so onChanged's cast fails for any
     * other payload.
     */
    public final int type;
    public final AllAppsFragment obj;

    public AllAppsStateObserver(AllAppsFragment obj, int i) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.type;
        AllAppsFragment obj = this.obj;
        switch (i) {
            case 0:
                String str = (String) t;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                Intrinsics.checkNotNullExpressionValue(str, "packageName");
                if (str.length() > 0) {
                    AppsViewModel viewModel = obj.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // launch returns at once. The deletion runs in the view model's scope, so it
                    // is cancelled only when the view model is cleared, not when the fragment's
                    // view goes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAppFromDbCoroutine(viewModel, str, null));
                    return;
                }
                return;
            default:
                Resource resource = (Resource) t;

                Intrinsics.checkNotNullParameter(obj, "this$0");
                // The status ordinal picks the branch. 0 launches AddAppToServerContinuation and
                // closes the dialog, 1 closes it and then toasts, 2 shows loading, and
                // any other value does nothing.
                int iOrdinal = StatusMapper.ordinal(resource.status);
                if (iOrdinal == 0) {
                    // The continuation runs in the fragment's lifecycle scope, so it is cancelled
                    // if the fragment is destroyed. It is launched before the dialog is dismissed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(obj), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAppToServerContinuation(obj, null));
                    AppUtils.INSTANCE.dismissDialog();
                    return;
                }
                if (iOrdinal == 1) {
                    AppUtils.INSTANCE.dismissDialog();
                    // Only this exact text counts as a network failure. Any other message is shown
                    // as it is.
                    if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        // The fixed text is replaced by the localized network_error string.
                        Toast.makeText(obj.requireContext(), obj.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText(obj.requireContext(), resource.message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (iOrdinal != 2) {
                    return;
                }
                // requireContext throws if the fragment is detached when the loading status
                // arrives.
                AppUtils.INSTANCE.showLoadingDialog(obj.requireContext());
                return;
        }
    }
}
