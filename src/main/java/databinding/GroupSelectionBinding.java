package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of group_selection_fragment.xml, written by hand.
 */
public final class GroupSelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView appCompatTextView5;
    public final AppCompatButton btnReload;
    public final AppCompatTextView groupSelectText;
    public final LinearLayoutCompat layoutSettings;
    public final ProgressBar loading;
    public final RecyclerView rvUserGroups;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppCompatTextView tvNoGroup;
    public final AppCompatButton retryButton;
    public final AppCompatTextView emptyView;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat menuLayout;

    public GroupSelectionBinding(ConstraintLayout rootView, AppCompatTextView appCompatTextView5, AppCompatButton btnReload, AppCompatTextView groupSelectText, LinearLayoutCompat layoutSettings, ProgressBar loading, RecyclerView rvUserGroups, SwipeRefreshLayout swipeRefresh, AppCompatTextView tvNoGroup) {
        this.rootView = rootView;
        this.appCompatTextView5 = appCompatTextView5;
        this.btnReload = btnReload;
        this.groupSelectText = groupSelectText;
        this.layoutSettings = layoutSettings;
        this.loading = loading;
        this.rvUserGroups = rvUserGroups;
        this.swipeRefresh = swipeRefresh;
        this.tvNoGroup = tvNoGroup;
        this.retryButton = btnReload;
        this.emptyView = tvNoGroup;
        this.recyclerView = rvUserGroups;
        this.menuLayout = layoutSettings;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
