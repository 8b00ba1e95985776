package app.allapps.coroutine;

import android.widget.Toast;

import androidx.lifecycle.r_2;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.all_apps.AllAppsFragment;
import com.ralvemex.app.ui.apps.AppsViewModel;

import dd.k0_2;
import dd.u_2;

import gd.m_2;

import java.util.Objects;

import t.h_2;

import app.apps.jobs.DeleteAppFromDbCoroutine;
import app.network.Resource;
import app.popup.AppUtils;

/**
 * Type 0 handles a package name to delete, and any other type handles a Resource status.
 */
public final class AllAppsStateObserver implements r_2 {
    public final int type;
    public final AllAppsFragment obj;

    public AllAppsStateObserver(AllAppsFragment obj, int i) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void h(Object t) {
        int i = this.type;
        AllAppsFragment obj = this.obj;
        switch (i) {
            case 0:
                String str = (String) t;
                int i2 = AllAppsFragment.DEFAULT_VALUE;
                w.d_2.j(obj, "this$0");
                w.d_2.i(str, "packageName");
                // Empty names are skipped. Otherwise DeleteAppFromDbCoroutine is launched with the
                // view model and the name.
                if (str.length() > 0) {
                    AppsViewModel viewModel = obj.getViewModel();
                    Objects.requireNonNull(viewModel);
                    f9.g_2.h(c7.a_2.j(viewModel), null, 0, new DeleteAppFromDbCoroutine(viewModel, str, null), 3, null);
                    return;
                }
                return;
            default:
                Resource resource = (Resource) t;

                int i5 = AllAppsFragment.DEFAULT_VALUE;
                w.d_2.j(obj, "this$0");
                // The status ordinal picks the branch. 0 launches AddAppToServerContinuation and
                // closes the dialog, 1 closes it and then toasts or saves, 2 shows loading, and
                // any other value does nothing.
                int iOrdinal = h_2.d(resource.status);
                if (iOrdinal == 0) {
                    u_2 mainDispatcher = k0_2.a;
                    f9.g_2.h(androidx.navigation.fragment.b_2.b(m_2.a), null, 0, new AddAppToServerContinuation(obj, null), 3, null);
                    AppUtils.INSTANCE.dismissDialog();
                    return;
                }
                if (iOrdinal == 1) {
                    AppUtils.INSTANCE.dismissDialog();
                    // Only this exact text counts as a network failure. Any other message leads to
                    // saveSelectedApps.
                    if (w.d_2.e(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                        Toast.makeText(obj.z0(), obj.S(R.string.network_error), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        obj.saveSelectedApps();
                        return;
                    }
                }
                if (iOrdinal != 2) {
                    return;
                }
                AppUtils.INSTANCE.showLoadingDialog(obj.z0());
                return;
        }
    }
}
