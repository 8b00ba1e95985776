/*
 * Handles clicks on two controls of the all-apps screen, and the type code given at construction
 * picks which one. Type 0 asks the fragment to save its selected apps. Any other type brings the
 * adapter, the fragment's selectedCount and the "selected/total" label into line with the
 * select-all check box. The listener keeps only the fragment and reads its binding, appList and
 * adapter when the click arrives, so the fragment's view must be bound by then.
 */
package app.allapps.coroutine;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.ralvemex.app.ui.all_apps.AllAppsFragment;

import databinding.FragmentAllAppsBinding;

public final class AllAppsClickListener implements View.OnClickListener {
    /**
     * Picks the branch for the listener's whole life: 0 saves, and every other value runs
     * select-all.
     */
    public final int type;
    public final AllAppsFragment obj;

    public AllAppsClickListener(AllAppsFragment obj, int i) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        AllAppsFragment obj = this.obj;
        switch (i) {
            case 0: {
                int defaultValue = AllAppsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                obj.saveSelectedApps();
                return;
            }
            default: {
                int defaultValue = AllAppsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(obj, "this$0");
                // If binding is null, the counter is never updated and the throw null after
                // Intrinsics.throwUninitializedPropertyAccessException ends the click with an exception.
                FragmentAllAppsBinding binding = obj.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The box has already toggled when the click arrives, so its current state decides
                // the outcome. With 12 apps, checked gives "12/12" and unchecked gives "0/12".
                if (binding.selectAllCheckBox.isChecked()) {
                    obj.getAllAppsAdapter().setAllChecked(true);
                    // One assignment sets both the field and the local, so the stored count and
                    // the label text always agree.
                    int count = obj.selectedCount = obj.appList.size();
                    FragmentAllAppsBinding binding2 = obj.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding2.selectedCountText.setText(count + "/" + obj.appList.size());
                } else {
                    obj.getAllAppsAdapter().setAllChecked(false);
                    obj.selectedCount = 0;
                    FragmentAllAppsBinding binding2 = obj.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding2.selectedCountText.setText("0/" + obj.appList.size());
                }
                return;
            }
        }
    }
}
