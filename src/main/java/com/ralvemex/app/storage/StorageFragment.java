/*
 * Shows a storage screen with a back button and three tabs (all, images, videos) paged by a
 * ViewPager2. onCreateView inflates the layout, finds each required child and stores them in a
 * TabPagerBinding. onViewCreated then reads that binding to attach the back-button listener, the
 * page adapter, a page transformer and a TabLayoutMediator that creates the tabs. onViewCreated
 * relies on onCreateView having set binding first, and throws otherwise.
 */
package com.ralvemex.app.storage;

import androidx.viewbinding.ViewBindings;
import adapters.MainPagerAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.base.FragmentClickListener;

import bindings.TabPagerBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.simiconnect.similauncher.R;

import app.database.ResultDispatcher;

import popup.TabPageTransformer;

import app.ui.HiltFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StorageFragment extends HiltFragment {

    /**
     * Assigned in onCreateView, and replaced by a fresh binding each time the view is recreated.
     */
    public TabPagerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.storage_fragment, container, false);
        // i always holds the id being checked, so when a lookup returns null the exception below
        // names the first missing view.
        int i = R.id.appCompatTextView8;
        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView8);
        if (appCompatTextView8 != null) {
            i = R.id.img_back;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_back);
            if (appCompatImageView2 != null) {
                i = R.id.pager_home;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager_home);
                if (viewPager2 != null) {
                    i = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        // The layout root itself is cast to ConstraintLayout and returned as the
                        // fragment's view.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        binding = new TabPagerBinding(constraintLayout, appCompatTextView8, appCompatImageView2, viewPager2, tabLayout, 2);
                        return constraintLayout;
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its "package:type/name" form so the message is
        // readable.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TabPagerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((AppCompatImageView) binding.imageView).setOnClickListener(new FragmentClickListener(this, 1));

        // Titles come from string resources, so they follow the app's current language.
        String[] TAB_TITLES = new String[]{getString(R.string.all), getString(R.string.images), getString(R.string.videos)};
        TabPagerBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ViewPager2) binding2.pager).setAdapter(new MainPagerAdapter(this));

        TabPagerBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ViewPager2) binding3.pager).setPageTransformer(new TabPageTransformer());

        TabPagerBinding binding4 = this.binding;
        if (binding4 != null) {
            TabLayout tabLayout = (TabLayout) binding4.tabs;
            ViewPager2 viewPager = (ViewPager2) binding4.pager;
            TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new ResultDispatcher(TAB_TITLES, 9));
            // attach creates the tabs from the pager's pages and keeps tab selection and paging
            // linked from then on.
            mediator.attach();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }


    public static final int INITIAL_TAB_INDEX = 0;

}
