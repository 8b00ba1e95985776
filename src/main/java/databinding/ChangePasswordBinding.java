/*
 * Stores the views of one profile-list screen, given by the caller. Its constructor takes eight
 * views plus an int that it does not store, and fills twelve final fields. The cancel, edit and
 * reload buttons and the settings row are each reachable under a second, role name that refers to
 * the same object.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of profile_fragment. Each button is also reachable under its role name.
 */
public final class ChangePasswordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnEdit;
    public final AppCompatButton btnReload;
    public final LinearLayoutCompat layoutSettings;
    public final ProgressBar loading;
    public final RecyclerView rvAllProfiles;
    public final AppCompatTextView textView6;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton primaryButton;
    public final AppCompatButton retryButton;
    public final LinearLayoutCompat menuLayout;

    /**
     * The mapping is secondaryButton to btnCancel, primaryButton to btnEdit, retryButton to
     * btnReload and menuLayout to layoutSettings. The final int must still be passed, but it is
     * not kept.
     */
    public ChangePasswordBinding(ConstraintLayout rootView, AppCompatButton btnCancel, AppCompatButton btnEdit,
            AppCompatButton btnReload, LinearLayoutCompat layoutSettings, ProgressBar loading,
            RecyclerView rvAllProfiles, AppCompatTextView textView6, int unused) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnEdit = btnEdit;
        this.btnReload = btnReload;
        this.layoutSettings = layoutSettings;
        this.loading = loading;
        this.rvAllProfiles = rvAllProfiles;
        this.textView6 = textView6;
        this.secondaryButton = btnCancel;
        this.primaryButton = btnEdit;
        this.retryButton = btnReload;
        this.menuLayout = layoutSettings;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns rootView, not any of the views stored under a second name.
        return this.rootView;
    }
}
