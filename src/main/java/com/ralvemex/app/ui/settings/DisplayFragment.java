/*
 * Shows the Display settings screen, with a two-entry list (wallpaper, screen saver), a timer row
 * and the current screen-saver duration. onCreateView checks each required child view before
 * building AllowedAppsBinding. onViewCreated sets the click listeners and fills the RecyclerView
 * through a SettingsAdapter that reports taps back to onItemClick. It then maps the stored
 * screen-saver time string to a label. myPreference must be set before onViewCreated runs, because
 * getMyPreference throws while it is null.
 */
package com.ralvemex.app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SettingsAdapter;

import com.simiconnect.similauncher.R;

import app.base.FragmentClickListener;

import databinding.AllowedAppsBinding;

import java.util.ArrayList;

import listeners.MediaItemClickListener;

import app.model3.UserKey;

import kotlin.jvm.internal.Intrinsics;

import settingsbase.BaseListFragment;

import app.popup.PreferenceStore;

import androidx.viewbinding.ViewBindings;

public final class DisplayFragment extends BaseListFragment implements MediaItemClickListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Must be assigned before onViewCreated, because getMyPreference throws an
     * uninitialized-property exception while it is null.
     */
    public PreferenceStore myPreference;
    public AllowedAppsBinding binding;
    public String duration = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false; the fragment manager adds the returned view to its container.
        View view = inflater.inflate(R.layout.display_fragment, container, false);
        // i always holds the id being looked up, so the failure message names the first view that
        // is missing.
        int i = R.id.appCompatTextView8;
        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView8 != null) {
            i = R.id.dropdown_menu;
            AppCompatImageView dropdownMenu = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (dropdownMenu != null) {
                i = R.id.img_back;
                AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (imgBack != null) {
                    i = R.id.layout_setting;
                    LinearLayout layoutSetting = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (layoutSetting != null) {
                        i = R.id.layout_timer;
                        LinearLayoutCompat layoutTimer =
                                (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                        if (layoutTimer != null) {
                            i = R.id.setting_icon;
                            AppCompatImageView settingIcon =
                                    (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (settingIcon != null) {
                                i = R.id.setting_recyclerview;
                                RecyclerView settingRecyclerview =
                                        (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (settingRecyclerview != null) {
                                    i = R.id.tv_duration;
                                    AppCompatTextView tvDuration =
                                            (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (tvDuration != null) {
                                        i = R.id.tv_screen_saver;
                                        AppCompatTextView tvScreenSaver =
                                                (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (tvScreenSaver != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                            binding = new AllowedAppsBinding(
                                                    rootLayout,
                                                    appCompatTextView8,
                                                    dropdownMenu,
                                                    imgBack,
                                                    layoutSetting,
                                                    layoutTimer,
                                                    settingIcon,
                                                    settingRecyclerview,
                                                    tvDuration, tvScreenSaver
                                            );
                                            // Returns the same root layout that the binding wraps.
                                            return rootLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, a layout without tv_duration yields a
        // message naming R.id.tv_duration.
        String resName = view.getResources().getResourceName(i);
        String missing = "Missing required view with ID: ".concat(resName);
        throw new NullPointerException(missing);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The back button and the timer row use two different FragmentClickListener classes from
        // separate packages, each with its own integer argument.
        binding.imgBack.setOnClickListener(new FragmentClickListener(this, 12));
        ((LinearLayoutCompat) binding.layoutTimer).setOnClickListener(new app.ui.adddevice.FragmentClickListener(this, 5));

        // The list order fixes the positions onItemClick receives: 0 is wallpaper and 1 is screen
        // saver.
        ArrayList<UserKey> settingList = new ArrayList<>();
        String wallpaper = getString(R.string.wallpaper);
        Intrinsics.checkNotNullExpressionValue(wallpaper, "getString(R.string.wallpaper)");
        settingList.add(new UserKey(wallpaper));

        String screenSaver = getString(R.string.screen_saver);
        Intrinsics.checkNotNullExpressionValue(screenSaver, "getString(R.string.screen_saver)");
        settingList.add(new UserKey(screenSaver));

        SettingsAdapter adapter = new SettingsAdapter(settingList, this);
        RecyclerView recyclerView = binding.settingRecyclerview;
        // The bare call fails fast with IllegalStateException if the fragment is not attached.
        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // A null time skips the switch and leaves tvDuration as the layout set it.
        String time = getMyPreference().getScreenSaverTime();
        if (time != null) {
            // Each case label is the String.hashCode of the literal it compares, and equals guards
            // against collisions; for example, "30000" hashes to 48577203, matches, and gets the
            // _30 label, while an unlisted value such as "45000" matches no case and changes
            // nothing.
            switch(time.hashCode()) {
                case 0:
                    if (time.equals("")) {
                        ((AppCompatTextView) binding.tvDuration).setText(getString(R.string._never));
                    }
                    break;
                case 46879116:
                    if (time.equals("15000")) {
                        ((AppCompatTextView) binding.tvDuration).setText(getString(R.string._15));
                    }
                    break;
                case 48577203:
                    if (time.equals("30000")) {
                        ((AppCompatTextView) binding.tvDuration).setText(getString(R.string._30));
                    }
                    break;
                case 51347766:
                    if (time.equals("60000")) {
                        ((AppCompatTextView) binding.tvDuration).setText(getString(R.string._60_sec));
                    }
                    break;
            }
        }
    }

    /**
     * Returns the field, or throws an uninitialized-property exception while it is null.
     */
    public final PreferenceStore getMyPreference() {
        PreferenceStore myPreference = this.myPreference;
        if (myPreference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myPreference");
            throw null;
        }
        return myPreference;
    }

    @Override
    public void onItemClick(int position) {
        NavController navController;
        int actionId;
        // Only position 0 opens wallpaper; every other position, including one outside the list,
        // goes to the screen-saver destination.
        if (position == 0) {
            navController = NavHostFragment.findNavController(this);
            actionId = R.id.action_displayFragment_to_wallpaperFragment;
        } else {
            navController = NavHostFragment.findNavController(this);
            actionId = R.id.action_displayFragment_to_screenSaverFragment;
        }
        // Navigates with an empty Bundle, so neither destination receives arguments from here.
        navController.navigate(actionId, new Bundle());
    }
}
