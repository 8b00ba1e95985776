package com.ralvemex.app.ui.base;

/**
 * Hilt fragment base with nothing to inject (see app.verifyphone.BaseFragment).
 */
public abstract class BaseFragment extends app.verifyphone.BaseFragment {
}
