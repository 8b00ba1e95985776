/*
 * Shows allowed apps in a grid and launches an app when it is tapped. When the tapped package is
 * no longer installed, it removes the app through the shared AppsViewModel. onCreateView binds the
 * layout by hand. onViewCreated sets up grid spacing, adapter listeners, a back-press callback,
 * view-lifecycle observers and a search watcher, then asks the view model to load the allowed
 * apps. The view model comes from a lazy that the constructor builds from the owner and store
 * producer classes, scoped to this fragment's own store.
 */
package com.ralvemex.app.ui.allowed_apps;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.apps.AppsViewModel;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import adapters.AllowedAppsAdapter;
import allowedapps.AllowedAppsBackCallback;
import allowedapps.AllowedAppsObserver;
import allowedapps.AllowedAppsTextWatcher;
import allowedapps.InjectableFragment;
import androidx.lifecycle.ViewModelKt;
import app.base.FragmentClickListener;
import databinding.AllowedAppsBinding;
import app.database.ResultDispatcher;
import jobs.RemoveNotInstalledAppCoroutine;
import listeners.AppItemClickListener;
import listeners.AppRemoveClickListener;
import app.model3.AppInfo;
import app.model3.LauncherItem;
import app.popup.AppUtils;
import app.popup.GridSpacingItemDecoration;
import app.popup.PreferenceStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AllowedAppsFragment extends InjectableFragment implements AppItemClickListener, AppRemoveClickListener {

    public PreferenceStore dataHelper;
    /**
     * Created empty in the constructor, so this list is non-null unless replaced.
     */
    public ArrayList<AppInfo> installedApps;
    /**
     * Final lists, also created empty in the constructor; they can only be changed in place, never
     * replaced.
     */
    public final ArrayList<AppInfo> filteredApps;
    public final ArrayList<AppInfo> selectedApps;

    /**
     * Starts at -1, below any valid adapter position.
     */
    public int selectedIndex;
    public AllowedAppsAdapter allowedAppsAdapter;


    public final Lazy viewModelLazy;
    public static final int DEFAULT_VALUE = 0;

    /**
     * If the adapter was never assigned, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final AllowedAppsAdapter getAllowedAppsAdapter() {
        AllowedAppsAdapter adapter = this.allowedAppsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowedAppsAdapter");
        }
        return adapter;
    }

    /**
     * Assigned in onCreateView; onViewCreated throws UninitializedPropertyAccessException if it is
     * still null.
     */
    public AllowedAppsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.allowed_apps_fragment, container, false);
        // id tracks the view being looked up, so the exception below names the first view missing
        // from the layout.
        int id = R.id.drawer_layout;
        DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(root, R.id.drawer_layout);
        if (drawerLayout != null) {
            id = R.id.edittext_allowed_app_search;
            AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.edittext_allowed_app_search);
            if (searchEditText != null) {
                id = R.id.img_add_apps;
                AppCompatImageView addAppsImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_add_apps);
                if (addAppsImage != null) {
                    id = R.id.img_allowed_apps_background;
                    AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_allowed_apps_background);
                    if (backgroundImage != null) {
                        id = R.id.img_drawer;
                        AppCompatImageView drawerImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_drawer);
                        if (drawerImage != null) {
                            // The root is cast to ConstraintLayout and passed to the binding
                            // twice: once as the root and once in the slot after the drawer image.
                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                            id = R.id.layout_add_apps;
                            ConstraintLayout addAppsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_add_apps);
                            if (addAppsLayout != null) {
                                id = R.id.rv_allowed_apps;
                                RecyclerView appsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_allowed_apps);
                                if (appsRecyclerView != null) {
                                    id = R.id.tv_add_apps;
                                    AppCompatTextView addAppsText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_add_apps);
                                    if (addAppsText != null) {
                                        AllowedAppsBinding mBinding = new AllowedAppsBinding(rootLayout, drawerLayout, searchEditText, addAppsImage, backgroundImage, drawerImage, rootLayout, addAppsLayout, appsRecyclerView, addAppsText);
                                        this.binding = mBinding;
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; the message shows the resource name of the id stored
        // last.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        new AllowedAppsFragment();

        AllowedAppsBinding mBinding = this.binding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue((DrawerLayout) mBinding.drawerLayout, "mBinding.drawerLayout");
        RecyclerView mRecyclerView = mBinding.rvAllowedApps;
        // getDimension returns pixels as a float and the cast truncates, so 12.75 px becomes 12.
        int spacing = (int) this.getResources().getDimension(R.dimen.rv_all_apps_left_right_spacing);
        int topSpacing = (int) this.getResources().getDimension(R.dimen.rv_all_apps_top_spacing);
        // The span count comes from an integer resource, so it can differ per screen
        // configuration. The same value sizes both the grid and the spacing decoration.
        int spanCount = this.getResources().getInteger(R.integer.rv_all_apps_span_count);
        mRecyclerView.setLayoutManager( new GridLayoutManager(this.requireContext(), spanCount));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, topSpacing, true));
        // Both adapter listeners point at this fragment, so taps reach onItemClick and remove
        // events reach onRemoveClick and onRemoveLongClick.
        this.getAllowedAppsAdapter().removeListener = this;
        mRecyclerView.setAdapter(this.getAllowedAppsAdapter());
        this.getAllowedAppsAdapter().clickListener = this;

        ((ConstraintLayout) mBinding.layoutAddApps).setOnClickListener(new app.ui.adddevice.FragmentClickListener(this, 1));
        mBinding.imgDrawer.setOnClickListener(new FragmentClickListener(this, 5));

        // The callback is tied to the view lifecycle owner, so it is removed when the view is
        // destroyed and a recreated view does not stack a second one.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new AllowedAppsBackCallback(this));
        // The observers are bound to the view lifecycle and are removed with this view. The allApps observer is
        // registered before the load starts, and it would get the latest value later anyway.
        this.getViewModel().getAllApps().observe(this.getViewLifecycleOwner(), new AllowedAppsObserver(this, 1));
        // Starts loading the allowed apps. systemApps and app usage are observed after this call,
        // and LiveData hands each observer the latest value once it is active.
        this.getViewModel().loadAllowedApps();
        this.getViewModel().systemApps.observe(this.getViewLifecycleOwner(), new AllowedAppsObserver(this, 0));
        this.getViewModel().getAppUsage().observe(this.getViewLifecycleOwner(), new ResultDispatcher(this, 12));

        ((AppCompatEditText) mBinding.edittextAllowedAppSearch).addTextChangedListener(new AllowedAppsTextWatcher(this));
    }

    /**
     * Checks installation first: getPackageInfo throws NameNotFoundException for an absent
     * package, which clears flag. An installed package is launched only if it has a launch intent.
     * A missing one gets a toast and a removal coroutine.
     */
    @Override
    public void onItemClick(final AppInfo appInfo, final int position) {
        AppUtils appUtils = AppUtils.INSTANCE;
        Activity activity = this.requireActivity();
        String packageName = appInfo.packageName;
        // Throws if appInfo.packageName is null, before any package lookup.
        Intrinsics.checkNotNullParameter(packageName, "uri");
        PackageManager packageManager = activity.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "activity.packageManager");
        byte flag = 1;
        try {
            packageManager.getPackageInfo(packageName, 1);
        } catch (PackageManager.NameNotFoundException notFound) {
            flag = 0;
        }

        if (flag != 0) {
            // getLaunchIntentForPackage returns null for packages without a launcher entry, so
            // tapping such an installed app does nothing.
            if (this.requireActivity().getPackageManager().getLaunchIntentForPackage(appInfo.packageName) != null) this.startActivity(this.requireActivity().getPackageManager().getLaunchIntentForPackage(appInfo.packageName));
        } else {
            Toast.makeText(this.requireContext(), (CharSequence) "App is not installed on the device", Toast.LENGTH_SHORT).show();
            AppsViewModel viewModel = this.getViewModel();
            Objects.requireNonNull(viewModel);
            // Runs in viewModelScope with the tapped AppInfo, so the removal continues if this
            // view goes away and is cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveNotInstalledAppCoroutine(viewModel, appInfo, null));
        }

    }

    @Override
    public void onRemoveClick(LauncherItem item, int position) {
    }

    @Override
    public void onRemoveLongClick(LauncherItem item, int position) {
    }

    /**
     * Creates or fetches the view model on the first call and caches it after that. The first call
     * needs the fragment to be attached to an activity.
     */
    public final AppsViewModel getViewModel() {
        return (AppsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Only builds the lazy. The ViewModel is resolved later through the owner and store producers,
     * which both lead back to this fragment.
     */
    public AllowedAppsFragment() {
        AllowedAppsFragment$OwnerProducer ownerProducer = new AllowedAppsFragment$OwnerProducer(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppsViewModel.class),
                new AllowedAppsFragment$StoreProducer(ownerProducer), (Function0) null);

        this.selectedApps = new ArrayList();
        new ArrayList();
        this.installedApps = new ArrayList();
        this.filteredApps = new ArrayList();

        this.selectedIndex = -1;
    }
}
