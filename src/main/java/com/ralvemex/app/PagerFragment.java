/*
 * Shows the home pages in a ViewPager2 with swiping disabled, so pages change only from code.
 * onCreateView inflates pager_fragment and builds the binding. onViewCreated, which the fragment
 * lifecycle calls afterwards, reads that binding to attach a HomePagerAdapter.
 */
package com.ralvemex.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import databinding.PagerFragmentBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.simiconnect.similauncher.R;

import adapters.HomePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class PagerFragment extends Fragment {
    public PagerFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater(); the passed inflater is only
        // checked for null. The root view must be a ConstraintLayout for the cast below.
        View view = getLayoutInflater().inflate(R.layout.pager_fragment, container, false);

        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_home);
        // A layout without vp_home fails at once with a NullPointerException that names the
        // missing resource id.
        if (viewPager2 == null) {
            String missingId = view.getResources().getResourceName(R.id.vp_home);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
        binding = new PagerFragmentBinding(constraintLayout, constraintLayout, viewPager2 , 6);
        PagerFragmentBinding binding = this.binding;
        return binding.j();}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        PagerFragmentBinding binding = this.binding;
        // Reached only if onCreateView has not set the binding; the Kotlin helper then throws with
        // the property name mBinding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ViewPager2) binding.d).setAdapter(new HomePagerAdapter(PagerFragment.this));
        PagerFragmentBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ViewPager2) binding1.d).setUserInputEnabled(false);


    }
}
