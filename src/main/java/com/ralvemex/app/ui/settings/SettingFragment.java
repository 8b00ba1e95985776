/*
 * Shows the top-level settings menu: a back button and a five-entry list built from string
 * resources. onCreateView checks each required child view and builds SettingFragmentBinding.
 * onViewCreated fills the RecyclerView through a SettingsAdapter that reports taps to onItemClick.
 * onItemClick either navigates within the nav graph or opens the system settings, depending on the
 * position.
 */
package com.ralvemex.app.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SettingsAdapter;

import bindings.SettingFragmentBinding;

import com.simiconnect.similauncher.R;

import app.base.FragmentClickListener;

import java.util.ArrayList;

import listeners.MediaItemClickListener;

import app.model3.UserKey;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class SettingFragment extends Fragment implements MediaItemClickListener {

    public static final int DEFAULT_STATE = 0;

    public SettingFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root.
        View view = inflater.inflate(R.layout.setting_fragment, container, false);
        // i tracks the id under lookup, so the throw at the end names the first missing child
        // view.
        int i = R.id.appCompatTextView8;
        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView8 != null) {
            i = R.id.img_back;
            AppCompatImageView imgBack = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (imgBack != null) {
                i = R.id.layout_setting;
                LinearLayoutCompat layoutSetting = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                if (layoutSetting != null) {
                    i = R.id.setting_icon;
                    AppCompatImageView settingIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (settingIcon != null) {
                        i = R.id.setting_recyclerview;
                        RecyclerView settingRecyclerview = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (settingRecyclerview != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            binding = new SettingFragmentBinding(rootLayout,
                                    appCompatTextView8, imgBack, layoutSetting, settingIcon,
                                    settingRecyclerview, 2);
                            return rootLayout;
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; i holds that view's id.
        String resName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((AppCompatImageView) binding.imgBack).setOnClickListener(new FragmentClickListener(this, 13));

        // The insertion order sets the positions onItemClick handles: 0 display, 1 device
        // settings, 2 about, 3 terms and conditions, 4 privacy policy.
        ArrayList<UserKey> arrayList = new ArrayList<>();

        String display = getString(R.string.display);
        Intrinsics.checkNotNullExpressionValue(display, "getString(R.string.display)");
        arrayList.add(new UserKey(display));

        String deviceSettings = getString(R.string.device_settings);
        Intrinsics.checkNotNullExpressionValue(deviceSettings, "getString(R.string.device_settings)");
        arrayList.add(new UserKey(deviceSettings));

        String about = getString(R.string.about);
        Intrinsics.checkNotNullExpressionValue(about, "getString(R.string.about)");
        arrayList.add(new UserKey(about));

        String termsAndConditions = getString(R.string.terms_conditions);
        Intrinsics.checkNotNullExpressionValue(termsAndConditions, "getString(R.string.terms_conditions)");
        arrayList.add(new UserKey(termsAndConditions));

        String privacyPolicy = getString(R.string.privacy_policy);
        Intrinsics.checkNotNullExpressionValue(privacyPolicy, "getString(R.string.privacy_policy)");
        arrayList.add(new UserKey(privacyPolicy));

        SettingsAdapter adapter = new SettingsAdapter(arrayList, this);

        RecyclerView settingRecyclerview = (RecyclerView) binding.settingRecyclerview;
        // The bare call throws IllegalStateException early if the fragment is not attached.
        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        settingRecyclerview.setLayoutManager(layoutManager);
        settingRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // navController starts null, but every path that reaches navigate assigns it first.
        int actionId;
        NavController navController = null;
        if (position != 0) {
            if (position == 1) {
                // Position 1 opens the system settings screen through its standard intent action
                // instead of a nav destination; startActivity throws ActivityNotFoundException if
                // no app handles that action.
                startActivity(new Intent("android.settings.SETTINGS"));
                return;
            }
            // Positions 3 and 4, and any others above 2, return here without doing anything.
            if (position == 2) {
                navController = NavHostFragment.findNavController(this);
                actionId = R.id.action_settingFragment_to_aboutFragment;
            } else {
                return;
            }
        } else {
            navController = NavHostFragment.findNavController(this);
            actionId = R.id.action_settingFragment_to_displayFragment;
        }
        // Navigates with an empty Bundle, so the destination receives no arguments.
        navController.navigate(actionId, new Bundle());
    }
}
