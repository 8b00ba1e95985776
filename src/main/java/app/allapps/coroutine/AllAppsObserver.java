/*
 * Reacts to observed updates for the all-apps fragment, and the type code given at construction
 * picks the branch. Types 0 and 1 receive a list of apps and replace the fragment's appList with
 * it. They then point the adapter at that same list, reset the label to "0/total" and switch
 * between the list and the empty view. They differ only in which progress popup they dismiss. Any
 * other type receives a package name, and if it is not empty it asks the view model to reload the
 * system apps and shows the PopupHelper popup that the type 1 branch dismisses.
 */
package app.allapps.coroutine;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.ralvemex.app.ui.all_apps.AllAppsFragment;

import java.util.ArrayList;
import java.util.List;

import adapters.AppListAdapter;
import databinding.FragmentAllAppsBinding;
import app.model3.AppInfo;
import app.popup.AppUtils;
import utils.PopupHelper;

public final class AllAppsObserver implements Observer {
    /**
     * 0 and 1 expect a List of AppInfo and any other value expects a String, so onChanged's cast
     * fails with any other payload type.
     */
    public final int type;
    public final AllAppsFragment obj;

    public AllAppsObserver(AllAppsFragment obj, int i) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void onChanged(Object t) {
        int i = this.type;
        AllAppsFragment obj = this.obj;
        switch (i) {
            case 0:
                List list = (List) t;

                AllAppsFragment allAppsFragment = obj;
                int defaultValue = AllAppsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(allAppsFragment, "this$0");
                // Clearing and then refilling keeps the same ArrayList instance, and the adapter
                // is handed that instance, so fragment and adapter share one list.
                allAppsFragment.appList.clear();
                allAppsFragment.appList.addAll(list);
                AppListAdapter adapter = allAppsFragment.getAllAppsAdapter();
                ArrayList<AppInfo> appList = allAppsFragment.appList;
                Intrinsics.checkNotNullParameter(appList, "list");
                adapter.apps = appList;
                adapter.notifyDataSetChanged();
                AppUtils.INSTANCE.dismissDialog();
                FragmentAllAppsBinding fragmentAllAppsBinding = allAppsFragment.binding;
                if (fragmentAllAppsBinding != null) {
                    // The label restarts at zero selected for the new list, so 7 apps shows "0/7".
                    fragmentAllAppsBinding.selectedCountText.setText("0/" + allAppsFragment.appList.size());
                    // An empty list hides the recycler but keeps its space, and shows the empty
                    // view. Each re-read of the binding has its own missing-binding exception.
                    if (allAppsFragment.appList.size() == 0) {
                        FragmentAllAppsBinding binding = allAppsFragment.binding;
                        if (binding != null) {
                            binding.appsList.setVisibility(View.INVISIBLE);
                            FragmentAllAppsBinding binding2 = allAppsFragment.binding;
                            if (binding2 != null) {
                                binding2.emptyView.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                    // A non-empty list undoes the empty state: the list is shown and the empty
                    // view is removed from the layout.
                    if (allAppsFragment.appList.size() != 0) {
                        fragmentAllAppsBinding.appsList.setVisibility(View.VISIBLE);
                        fragmentAllAppsBinding.emptyView.setVisibility(View.GONE);
                    }
                    return;
                }
                // Reached only when the binding was null at the first check. By then the list and
                // the adapter have already been refreshed and the loading dialog dismissed.
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;

            // Same refill as case 0, after an install: the syncing popup goes, and the counter and
            // the empty view follow the new list.
            case 1:
                List list1 = (List) t;
                AllAppsFragment allAppsFragment1 = obj;
                int defaultValue1 = AllAppsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(allAppsFragment1, "this$0");
                allAppsFragment1.appList.clear();
                allAppsFragment1.appList.addAll(list1);
                AppListAdapter adapter1 = allAppsFragment1.getAllAppsAdapter();
                ArrayList<AppInfo> appList1 = allAppsFragment1.appList;
                Intrinsics.checkNotNullParameter(appList1, "list");
                adapter1.apps = appList1;
                adapter1.notifyDataSetChanged();
                PopupHelper.from(allAppsFragment1.requireContext()).dismiss();
                allAppsFragment1.binding.selectedCountText.setText("0/" + appList1.size());
                allAppsFragment1.binding.appsList.setVisibility(appList1.isEmpty() ? 4 : 0);
                allAppsFragment1.binding.emptyView.setVisibility(appList1.isEmpty() ? 0 : 8);
                return;
            default:
                String str = (String) t;
                AllAppsFragment allAppsFragment2 = obj;
                int defaultValue2 = AllAppsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(allAppsFragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(str, "packageName");
                // An empty package name is ignored, so it causes neither a reload nor a popup.
                if (str.length() > 0) {
                    // The reload is requested before the popup is shown.
                    allAppsFragment2.getViewModel().getSystemApps();
                    PopupHelper.from(allAppsFragment2.requireContext()).show();
                    return;
                }
                return;
        }
    }
}
