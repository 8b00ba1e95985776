/*
 * Holds the views of one inflated layout for a caller and hands back its root through getRoot. The
 * constructor used decides which layout is meant. The group_selection_fragment constructor leaves
 * every fragment_about field null, and the fragment_about constructor leaves every
 * group_selection_fragment field null, so a caller must read only the fields of the layout it
 * inflated. Both constructors put the same ConstraintLayout in rootView and root.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding, written by hand, shared by the two layouts whose callers name it so; each
 * constructor fills the views of its own layout. group_selection_fragment: retryButton, emptyView,
 * recyclerView and menuLayout are other names of btnReload, tvNoGroup, rvUserGroups and
 * layoutSettings. fragment_about: textView is the same view as tvDeviceName.
 */
public final class GroupSelectionBinding implements ViewBinding {
    /**
     * Backs getRoot and is set once by whichever constructor ran, unlike the public fields, which
     * stay writable.
     */
    private final ConstraintLayout rootView;
    public AppCompatTextView appCompatTextView5;
    public AppCompatButton btnReload;
    public AppCompatTextView groupSelectText;
    public LinearLayoutCompat layoutSettings;
    public ProgressBar loading;
    public RecyclerView rvUserGroups;
    public SwipeRefreshLayout swipeRefresh;
    public AppCompatTextView tvNoGroup;
    /**
     * Only the constructor fills these aliases. Because the fields are not final, assigning a new
     * view to btnReload, tvNoGroup, rvUserGroups or layoutSettings later leaves its alias pointing
     * at the old view.
     */
    public AppCompatButton retryButton;
    public AppCompatTextView emptyView;
    public RecyclerView recyclerView;
    public LinearLayoutCompat menuLayout;

    /**
     * Both constructors make this the same object as rootView, exposed as a public field for
     * callers that read it directly.
     */
    public ConstraintLayout root;
    public AppCompatTextView appCompatTextView3;
    public AppCompatTextView appCompatTextView8;
    public AppCompatImageView imgBack;
    public LinearLayoutCompat layoutSetting;
    public AppCompatTextView tvAppVersion;
    public AppCompatTextView tvDevice;
    public AppCompatTextView tvDeviceName;
    /**
     * Shares its view with tvDeviceName only at construction; each of the two fields can be
     * reassigned on its own afterwards.
     */
    public AppCompatTextView textView;
    public View view5;

    /** group_selection_fragment */
    public GroupSelectionBinding(ConstraintLayout rootView, AppCompatTextView appCompatTextView5, AppCompatButton btnReload, AppCompatTextView groupSelectText, LinearLayoutCompat layoutSettings, ProgressBar loading, RecyclerView rvUserGroups, SwipeRefreshLayout swipeRefresh, AppCompatTextView tvNoGroup) {
        this.rootView = rootView;
        this.root = rootView;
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

    /** fragment_about */
    public GroupSelectionBinding(ConstraintLayout root, AppCompatTextView appCompatTextView3,
                                 AppCompatTextView appCompatTextView8, AppCompatImageView imgBack,
                                 LinearLayoutCompat layoutSetting, AppCompatTextView tvAppVersion,
                                 AppCompatTextView tvDevice, AppCompatTextView tvDeviceName, View view5) {
        this.rootView = root;
        this.root = root;
        this.appCompatTextView3 = appCompatTextView3;
        this.appCompatTextView8 = appCompatTextView8;
        this.imgBack = imgBack;
        this.layoutSetting = layoutSetting;
        this.tvAppVersion = tvAppVersion;
        this.tvDevice = tvDevice;
        this.tvDeviceName = tvDeviceName;
        this.textView = tvDeviceName;
        this.view5 = view5;
    }

    /**
     * Returns the ConstraintLayout that either constructor received, so it is the same object as
     * root unless root was reassigned.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
