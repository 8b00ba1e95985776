/*
 * Lists the user's groups and sends a tapped group to the profile screen or the add-device screen,
 * or shows a dialog when its subscription is not active. Three view models are created lazily,
 * each scoped to this fragment's own store. onViewCreated asks the group view model to load,
 * observes its result and the login view model's settings response, and picks a list or grid
 * layout by orientation. onItemClick reads groupItems by position and the preference store, so
 * both must be in place before a tap arrives.
 */
package com.ralvemex.app.ui.group_selection;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvemex.app.AddDeviceActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.ui.images.ImagesViewModel;
import com.ralvemex.app.ui.login.LoginViewModel;
import com.simiconnect.similauncher.R;

import java.util.ArrayList;
import java.util.List;

import adapters.GroupSelectionAdapter;

import listeners.MediaItemClickListener;

import app.base.FragmentClickListener;

import databinding.GroupSelectionBinding;

import ui.HiltBaseFragment;
import ui.LoginResultObserver;

import kotlin.Lazy;

import app.model.group.GroupInvitation;
import app.model.group.GroupItem;
import app.model.group.SubscriptionPackage;

import app.database.EventHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import app.popup.AppUtils;
import util.GridSpacingItemDecoration;
import app.popup.PreferenceStore;

public final class GroupSelectionFragment extends HiltBaseFragment implements MediaItemClickListener {
    public static final int DEFAULT_POSITION = 0;
    public GroupSelectionAdapter groupSelectionAdapter;
    /**
     * Kotlin Lazy: the view model is built on the first getValue, not in the constructor, from the
     * store that GroupsStoreSupplier returns.
     */
    public final Lazy groupSelectionViewModel;
    public final Lazy loginViewModel;
    public final Lazy imagesViewModel;
    public List<GroupInvitation> groups;
    public List<GroupItem> groupItems;
    /**
     * Assigned in onCreateView and read throughout onViewCreated, so it is null before the view
     * exists.
     */
    public GroupSelectionBinding binding;
    /**
     * Must be assigned before a tap on a group with an active subscription, since getPreference
     * throws while it is null.
     */
    public PreferenceStore myPreference;

    public GroupSelectionFragment() {
        // The owner provider returns this fragment, and the store supplier asks that owner for its
        // ViewModelStore, so the view model lives as long as this fragment's store. Passing a null
        // factory producer makes the fragment's default factory be used.
        final Function0 groupsOwner = (Function0) new GroupsOwnerProvider(this);
        this.groupSelectionViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GroupSelectionViewModel.class), new GroupsStoreSupplier(groupsOwner), null);
        // Both lists start empty, never null; onItemClick indexes groupItems by adapter position.
        this.groups = (List<GroupInvitation>) new ArrayList();
        this.groupItems = (List<GroupItem>) new ArrayList();
        final Function0 loginOwner = (Function0) new LoginOwnerProvider(this);
        this.loginViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginStoreSupplier(loginOwner), null);
        final Function0 imagesOwner = (Function0) new ImagesOwnerProvider(this);
        this.imagesViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ImagesViewModel.class), new ImagesStoreSupplier(imagesOwner), null);
    }

    public final GroupSelectionViewModel getGroupSelectionViewModel() {
        return (GroupSelectionViewModel) this.groupSelectionViewModel.getValue();
    }

    /**
     * Throws a Kotlin UninitializedPropertyAccessException when called before onViewCreated
     * assigns the adapter. The throw null after it is never reached and only ends the method
     * without a return value.
     */
    public final GroupSelectionAdapter getGroupSelectionAdapter() {
        GroupSelectionAdapter adapter = this.groupSelectionAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("groupSelectionAdapter");
        throw null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = getLayoutInflater().inflate(R.layout.group_selection_fragment, container, false);
        // Checks eight required views in a fixed order. id names the one being searched, so the
        // exception below reports the first one that is missing.
        int id = R.id.appCompatTextView5;
        final AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView5 != null) {
            id = R.id.btn_reload;
            final AppCompatButton btnReload = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (btnReload != null) {
                id = R.id.group_select_text;
                final AppCompatTextView groupSelectText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (groupSelectText != null) {
                    id = R.id.layout_settings;
                    final LinearLayoutCompat layoutSettings = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                    if (layoutSettings != null) {
                        id = R.id.loading;
                        final ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, id);
                        if (loading != null) {
                            id = R.id.rvUserGroups;
                            final RecyclerView rvUserGroups = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (rvUserGroups != null) {
                                id = R.id.swipeRefresh;
                                final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                if (swipeRefresh != null) {
                                    id = R.id.tvNoGroup;
                                    final AppCompatTextView tvNoGroup = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvNoGroup != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout.
                                        binding = new GroupSelectionBinding((ConstraintLayout) view, appCompatTextView5, btnReload, groupSelectText, layoutSettings, loading, rvUserGroups, swipeRefresh, tvNoGroup);
                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter and indexes groupItems directly, so the adapter's items
        // must match this list in order and size. An out-of-range position throws.
        final SubscriptionPackage subscription = groupItems.get(position).getSubscription();
        // A missing subscription and a null isActive both count as inactive, because only
        // Boolean.TRUE passes the check below.
        final Boolean value2 = subscription == null ? null : subscription.getIsActive();
        if (Boolean.TRUE.equals(value2)) {
            PreferenceStore preference = getPreference();
            // Both sides go through String.valueOf. A stored "42" and a group id of 42 match and
            // open ProfileActivity, while a different stored id, or no stored id against a
            // non-null group id ("null" versus "42"), goes to the else branch.
            if (Intrinsics.areEqual(String.valueOf(preference.preferences.getString(preference.userGroupIdForDeviceCheckKey, (String) null)), String.valueOf(groupItems.get(position).getId()))) {
                // Finishing the host activity after starting the next one removes it from the back
                // stack. getActivity returns null once the fragment is detached, and then the
                // finish is skipped.
                startActivity(new Intent(requireActivity(), ProfileActivity.class));
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.finish();
            } else {
                // Saves the chosen group's id, image and name before opening AddDeviceActivity.
                // Each value goes through String.valueOf, so a null field is stored as the text
                // "null", and apply writes asynchronously.
                PreferenceStore store = getPreference();
                String id = String.valueOf(groupItems.get(position).getId());
                store.preferences.edit().putString(store.userGroupIdKey, id).apply();
                store = getPreference();
                String image = String.valueOf(groupItems.get(position).getImage());
                store.preferences.edit().putString(store.userGroupImageKey, image).apply();
                store = getPreference();
                String name = String.valueOf(groupItems.get(position).getName());
                store.preferences.edit().putString(store.userGroupNameKey, name).apply();
                startActivity(new Intent(requireContext(), AddDeviceActivity.class));
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.finish();
            }
        } else {
            // Runs when the subscription is not active: no preference changes and no screen opens.
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = this.requireContext();
            String message = getString(R.string.active_subscription);
            appUtils.showMessageDialog(context, message);
        }

    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        String com_auth0_client_id = getString(R.string.com_auth0_client_id);
        String com_auth0_domain = getString(R.string.com_auth0_domain);
        new com.auth0.android.Auth0(com_auth0_client_id, com_auth0_domain, null, 4);
        // Loading starts before the observer is attached. result is LiveData, so the latest value
        // that loadGroups set is still delivered once the observer is added.
        this.getGroupSelectionViewModel().loadGroups();
        getGroupSelectionViewModel().result.observe(getViewLifecycleOwner(), new EventHandler(this, 9));
        // Portrait uses a single vertical list (LinearLayoutManager orientation 1, not reversed).
        // Landscape uses a grid whose column count and spacing come from resources.
        if (getResources().getConfiguration().orientation == 1) {
            // In portrait
            RecyclerView recyclerView = (RecyclerView) binding.rvUserGroups;
            requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            groupSelectionAdapter = new GroupSelectionAdapter();

        } else {
            // In landscape
            RecyclerView recyclerView = (RecyclerView) binding.rvUserGroups;
            // getDimension returns pixels as a float, and the int cast truncates, so 12.75 becomes
            // 12.
            int groupLeftRightSpace = (int) (getResources().getDimension(R.dimen.rv_user_groups_left_right_spacing));
            int groupTopSpace = (int) (getResources().getDimension(R.dimen.rv_user_groups_top_spacing));
            int spanCount = getResources().getInteger(R.integer.rv_user_groups_span_count);

            RecyclerView gridRecyclerView = (RecyclerView) binding.rvUserGroups;
            Context context = requireContext();
            gridRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            // The decoration receives the same spanCount as the GridLayoutManager, so its spacing
            // matches the number of columns.
            recyclerView.addItemDecoration(
                    new GridSpacingItemDecoration(
                            spanCount,
                            groupLeftRightSpace,
                            groupTopSpace,
                            true
                    )
            );
            groupSelectionAdapter = new GroupSelectionAdapter();

        }
        ((RecyclerView) binding.rvUserGroups).setAdapter(getGroupSelectionAdapter());
        // Routes item taps to onItemClick.
        getGroupSelectionAdapter().onItemClickListener = this;


        ((LinearLayoutCompat) binding.layoutSettings).setOnClickListener(new FragmentClickListener(this, 9));

        ((LoginViewModel) loginViewModel.getValue()).appSettingResponse.observe(getViewLifecycleOwner(), new LoginResultObserver(this));
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new LoginResultObserver(this));
    }

    /**
     * Throws when myPreference has not been assigned. onItemClick calls it once on the profile
     * path and four times on the add-device path.
     */
    public final PreferenceStore getPreference() {
        PreferenceStore preferenceStore = myPreference;
        if (preferenceStore != null) {
            return preferenceStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myPreference");
        throw null;
    }
}
