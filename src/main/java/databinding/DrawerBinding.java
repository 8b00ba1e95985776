/*
 * Holds the views of a side drawer: the profile picture and name, the group name, the app version,
 * five row layouts plus one more linear layout, and four plain Views. Like
 * CustomViewsFragmentBinding, it does not implement ViewBinding. The constructor takes eighteen
 * views and stores each under its own name with no aliases, so each field is exactly the argument
 * at that position.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of drawer_fragment.
 */
public final class DrawerBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView appCompatTextView7;
    public final AppCompatImageView imgProfile;
    /**
     * The six LinearLayoutCompat parameters are consecutive, so swapping two of them compiles and
     * attaches, for example, a logout action to the storage row.
     */
    public final LinearLayoutCompat layoutChangeGroup;
    public final LinearLayoutCompat layoutLogout;
    public final LinearLayoutCompat layoutManageProfile;
    public final LinearLayoutCompat layoutSetting;
    public final LinearLayoutCompat layoutStorage;
    public final LinearLayoutCompat linearLayout;
    public final AppCompatTextView tvAbout;
    public final AppCompatTextView tvAppVersion;
    public final AppCompatTextView tvGroupName;
    public final AppCompatTextView tvProfileName;
    public final AppCompatTextView tvTerms;
    /**
     * view through view4 are plain Views with no more specific type, so only View methods are
     * available on them.
     */
    public final View view;
    public final View view2;
    public final View view3;
    public final View view4;

    /**
     * No argument is checked or copied; each field is the reference passed in.
     */
    public DrawerBinding(ConstraintLayout rootView, AppCompatTextView appCompatTextView7, AppCompatImageView imgProfile, LinearLayoutCompat layoutChangeGroup, LinearLayoutCompat layoutLogout, LinearLayoutCompat layoutManageProfile, LinearLayoutCompat layoutSetting, LinearLayoutCompat layoutStorage, LinearLayoutCompat linearLayout, AppCompatTextView tvAbout, AppCompatTextView tvAppVersion, AppCompatTextView tvGroupName, AppCompatTextView tvProfileName, AppCompatTextView tvTerms, View view, View view2, View view3, View view4) {
        this.rootView = rootView;
        this.appCompatTextView7 = appCompatTextView7;
        this.imgProfile = imgProfile;
        this.layoutChangeGroup = layoutChangeGroup;
        this.layoutLogout = layoutLogout;
        this.layoutManageProfile = layoutManageProfile;
        this.layoutSetting = layoutSetting;
        this.layoutStorage = layoutStorage;
        this.linearLayout = linearLayout;
        this.tvAbout = tvAbout;
        this.tvAppVersion = tvAppVersion;
        this.tvGroupName = tvGroupName;
        this.tvProfileName = tvProfileName;
        this.tvTerms = tvTerms;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    /**
     * Not an override, since the class does not implement ViewBinding; it returns rootView
     * unchanged.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
