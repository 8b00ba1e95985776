/*
 * A no-argument Kotlin function object that returns the fragment it was built with.
 * AllowedAppsFragment uses it as the owner producer for its ViewModel lazy.
 */
package com.ralvemex.app.ui.allowed_apps;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllowedAppsFragment$OwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    @Override
    public Fragment invoke() {
        return fragment;
    }

    public AllowedAppsFragment$OwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
