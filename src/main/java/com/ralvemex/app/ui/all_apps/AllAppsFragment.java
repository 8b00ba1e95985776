/*
 * Lists apps for selection, shows a running "selected/total" count, and sends the checked apps to
 * a server through the shared AppsViewModel. onCreateView binds the layout by hand. onViewCreated
 * then wires the list, the click and search listeners and the LiveData observers before asking the
 * view model to load applications. The adapter reports check changes to onItemChecked, which
 * updates the count text. saveSelectedApps posts its progress to the view model's app-stats
 * LiveData, which this fragment also observes, and starts the upload coroutine in the view model's
 * scope.
 */
package com.ralvemex.app.ui.all_apps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.apps.AppsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import adapters.AppListAdapter;
import app.allapps.coroutine.AllAppsClickListener;
import app.allapps.coroutine.AllAppsObserver;
import app.allapps.coroutine.AllAppsSearchWatcher;
import app.allapps.coroutine.AllAppsStateObserver;
import app.allapps.coroutine.HiltInjectedFragment;
import androidx.lifecycle.ViewModelKt;
import app.base.FragmentClickListener;
import databinding.FragmentAllAppsBinding;
import app.apps.jobs.AddAllowedAppOnServerCoroutine;
import listeners.OnItemCheckedListener;
import app.model3.AppInfo;
import app.network.Resource;
import app.model4.AddAppRequest;
import app.popup.AppUtils;
import utils.PopupHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AllAppsFragment extends HiltInjectedFragment implements OnItemCheckedListener {

    /**
     * Supplies the count's denominator and the save request. It starts as an empty list in the
     * constructor, so size() is 0 until the list is replaced.
     */
    public ArrayList<AppInfo> appList;
    /**
     * Count of checked items as reported by onItemChecked. It starts at 0 and moves by one per
     * event.
     */
    public int selectedCount;
    /**
     * Set in onCreateView. Any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    public FragmentAllAppsBinding binding;
    /**
     * Not assigned anywhere in this class; reads go through getAllAppsAdapter.
     */
    public AppListAdapter allAppsAdapter;

    /**
     * Resolves AppsViewModel from this fragment's own ViewModelStore on the first getValue. The
     * instance therefore lives as long as the fragment's store, not as long as its view.
     */
    public final Lazy viewModelLazy;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        View root = inflater.inflate(R.layout.all_apps_fragment, container, false);
        // id is updated before each lookup, so when a lookup returns null the exception below
        // names exactly that view. For example, if the search field is missing, the chain stops
        // with id holding edittext_all_app_search.
        int id = R.id.cb_app_select;
        AppCompatCheckBox selectCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(root, R.id.cb_app_select);
        if (selectCheckBox != null) {
            id = R.id.edittext_all_app_search;
            AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.edittext_all_app_search);
            if (searchEditText != null) {
                id = R.id.img_back;
                AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.img_back);
                if (backImage != null) {
                    id = R.id.layout_done;
                    LinearLayout doneLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_done);
                    if (doneLayout != null) {
                        id = R.id.noAppsGroup;
                        Group noAppsGroup = (Group) ViewBindings.findChildViewById(root, R.id.noAppsGroup);
                        if (noAppsGroup != null) {
                            id = R.id.rv_all_apps;
                            RecyclerView appsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_all_apps);
                            if (appsRecyclerView != null) {
                                id = R.id.selected_app_count;
                                AppCompatTextView selectedCountText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.selected_app_count);
                                if (selectedCountText != null) {
                                    id = R.id.textView8;
                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.textView8);
                                    if (titleText != null) {
                                        id = R.id.tv_no_apps;
                                        AppCompatTextView noAppsText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_no_apps);
                                        if (noAppsText != null) {
                                            id = R.id.tv_select_all;
                                            AppCompatTextView selectAllText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_select_all);
                                            if (selectAllText != null) {
                                                // The layout root must itself be a ConstraintLayout,
                                                // or this cast throws ClassCastException.
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                FragmentAllAppsBinding mBinding = new FragmentAllAppsBinding(rootLayout, selectCheckBox, searchEditText, backImage, doneLayout, noAppsGroup, appsRecyclerView, selectedCountText, titleText, noAppsText, selectAllText);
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
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Closes the popup held by PopupHelper for this context before the screen is wired.
        PopupHelper.of(this.requireContext()).dismiss();
        AppsViewModel viewModel = this.getViewModel();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Observer observer = new AllAppsObserver(this, 1);
        // Observers use the view lifecycle owner, so they stop receiving values and are removed
        // when this fragment's view is destroyed, not when the fragment is.
        viewModel.systemApps.observe(owner, observer);
        FragmentAllAppsBinding mBinding = this.binding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView mRecyclerView = mBinding.rvAllApps; //rv_all_apps
        Context mContext = this.requireContext();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(this.getAllAppsAdapter());
        // Makes this fragment the adapter's check listener, which is what drives onItemChecked.
        this.getAllAppsAdapter().onItemCheckedListener = this;
        AppsViewModel allAppsViewModel = this.getViewModel();
        LifecycleOwner activityOwner = this.getViewLifecycleOwner();
        Observer allAppsObserver = new AllAppsObserver(this, 0);
        // Registered before getAllApplications below starts the load, so the loaded list reaches
        // an active observer. A later registration would still get the latest value.
        allAppsViewModel.getAllApps().observe(activityOwner, allAppsObserver);
        AppUtils xAppUtils = AppUtils.INSTANCE;

        Context context = this.requireContext();
        // The loading dialog opens just before the load is requested.
        xAppUtils.showLoadingDialog(context);
        this.getViewModel().getAllApplications();

        // The listener classes are shared, and each instance is told apart by the integer passed
        // with the fragment; their behaviour lives in those classes.
        mBinding.layoutDone.setOnClickListener(new AllAppsClickListener(this, 0));
        mBinding.imgBack.setOnClickListener(new FragmentClickListener(this, 4));
        mBinding.cbAppSelect.setOnClickListener(new AllAppsClickListener(this, 1));
        mBinding.edittextAllAppSearch.addTextChangedListener(new AllAppsSearchWatcher(this));
        this.getViewModel().getAppStats().observe(this.getViewLifecycleOwner(), new AllAppsStateObserver(this, 1));
        // The app instance and each LiveData are null-checked, so the user-name and device-id
        // observers are skipped rather than failing when either is absent.
        SimiApp app = SimiApp.Companion;
        SimiApp userNameApp = app.getInstance();
        if (userNameApp != null) {
            LiveData userNameLive = userNameApp.userNameLive;
            if (userNameLive != null) {
                userNameLive.observe(this.getViewLifecycleOwner(), new AllAppsStateObserver(this, 0));
            }
        }
        SimiApp deviceIdApp = app.getInstance();
        if (deviceIdApp != null) {
            LiveData deviceIdLive = deviceIdApp.deviceIdLive;
            if (deviceIdLive != null) {
                deviceIdLive.observe(this.getViewLifecycleOwner(), new AllAppsObserver(this, 2));
            }
        }
    }

    /**
     * Either reports that the network is down or starts the upload, both through the view model's
     * app-stats LiveData observed in onViewCreated. It returns at once, and the network call runs
     * in a coroutine.
     */
    public final void saveSelectedApps() {
        AppsViewModel viewModel = this.getViewModel();
        List appList = this.appList;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(appList, "appList");
        // With no connection, a Resource with status 2 and the message is posted and nothing is
        // sent.
        if (!viewModel.getNetworkHelper().isConnected()) {
            viewModel.getMutableAppStats().postValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        } else {
            // Status 3 is posted before the request is built. postValue delivers on the main
            // thread, so this can be called from any thread.
            viewModel.getMutableAppStats().postValue(new Resource<>(3, null, null));
            ArrayList<AddAppRequest> requestList = new ArrayList<>();
            // Only the apps marked as selected are sent
            for (AppInfo appInfo : (List<AppInfo>) appList) {
                if (appInfo.allowed) {
                    // Each request carries the app label and package name. With 5 apps of which 2
                    // are allowed, requestList holds 2 entries. With none allowed, the coroutine
                    // is still launched with an empty list.
                    requestList.add(new AddAppRequest(appInfo.label, appInfo.packageName));
                }
            }
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            // The stored profile id is turned into text with String.valueOf, so 42 becomes "42".
            String userId = String.valueOf(viewModel.getMyPreference().getProfileId());
            // Launched in viewModelScope, so the request keeps running if the fragment's view is
            // destroyed and is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAllowedAppOnServerCoroutine(viewModel, headers, userId, requestList, null));
        }
    }

    /**
     * Returns the adapter field. If the field was never assigned, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException, so callers never receive null.
     */
    public final AppListAdapter getAllAppsAdapter() {
        AppListAdapter adapter = this.allAppsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allAppsAdapter");
        }
        return adapter;
    }

    /**
     * Called by the adapter on each check change. status true adds one to selectedCount and false
     * subtracts one, then the text shows count/total. With 10 apps and 3 checked, a new check
     * shows "4/10", and an uncheck after that shows "3/10".
     */
    @Override
    public void onItemChecked(boolean status) {
        FragmentAllAppsBinding mBinding = this.binding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView countView = mBinding.selectedAppCount;
        String countText;
        if (status) {
            int count = this.selectedCount;
            this.selectedCount = count + 1;
            countText = this.selectedCount + "/" + this.appList.size();
        } else {
            this.selectedCount -= 1;
            countText = this.selectedCount + "/" + this.appList.size();
        }

        countView.setText(countText);
    }

    /**
     * Builds only the list and the ViewModel lazy. Nothing is resolved until getViewModel is first
     * called, and that call needs the fragment to be attached.
     */
    public AllAppsFragment() {
        this.appList = new ArrayList();
        // Returns this fragment, so the ViewModel store used below is the fragment's own, not the
        // activity's.
        Function0 ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return AllAppsFragment.this;
            }
        };
        // The null factory producer makes the lazy use the fragment's default ViewModel factory.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppsViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                return store;
            }
        }, (Function0) null);
    }

    /**
     * The first call creates or fetches the view model and caches it in the lazy; later calls
     * return the same instance.
     */
    public final AppsViewModel getViewModel() {
        return (AppsViewModel) this.viewModelLazy.getValue();
    }

}
