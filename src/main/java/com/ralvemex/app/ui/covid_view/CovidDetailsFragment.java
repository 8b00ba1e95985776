/*
 * Shows COVID details in a list. onCreateView inflates the layout, checks that the required child
 * views exist and builds the binding. onViewCreated attaches a search text watcher and a
 * back-arrow click handler, gives the RecyclerView its adapter, and then starts a load through the
 * view model. The view model lives in this fragment's own store, so it stays the same across view
 * recreation for as long as the fragment instance lives. Loading state and results reach the
 * screen through the view model's LiveData, which is observed with the view lifecycle owner.
 * onCreateView must therefore run before onViewCreated.
 */
package com.ralvemex.app.ui.covid_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.CovidAdapter;
import kotlinx.coroutines.BuildersKt;
import app.base.FragmentClickListener;
import com.simiconnect.similauncher.R;
import androidx.lifecycle.ViewModelKt;
import covid.CovidDetailsFetchCoroutineKt;
import covid.CovidSearchWatcher;
import covid.Hilt_CovidDetailsFragment;
import databinding.CovidDetailsBinding;
import covid.CovidCountry;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.network.Resource;
import app.database.ResultDispatcher;
import app.popup.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CovidDetailsFragment extends Hilt_CovidDetailsFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only in onCreateView. Every read in onViewCreated checks it first and throws an
     * uninitialized-property error if it is still null.
     */
    public CovidDetailsBinding mBinding;
    /**
     * Nothing is built until the first getValue, which happens in onViewCreated. Because the store
     * comes from this fragment, each new view of the same fragment gets the same view model
     * instance.
     */
    public final Lazy<CovidDetailsViewModel> viewModel;
    /**
     * Must be assigned before onViewCreated runs, because getCovidAdapter throws when it is null.
     */
    public CovidAdapter covidAdapter;
    public ArrayList<CovidCountry> items = new ArrayList();

    /** Reads the view model store from the owner handed out by the wrapped producer. */
    public static final class StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

        /**
         * Whatever this returns is cast to ViewModelStoreOwner in invoke, so it must supply one;
         * FragmentProducer supplies the fragment itself.
         */
        public final Function0 ownerProducer;

        public StoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            // Throws at once if the owner hands back a null store, so null never reaches the view
            // model lazy.
            Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /** Hands out the fragment as the owner of its view model store. */
    public static final class FragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Works as a late-initialised getter: it returns the adapter, or throws
     * UninitializedPropertyAccessException naming covidAdapter if the field was never set.
     */
    public final CovidAdapter getCovidAdapter() {
        CovidAdapter covidAdapter = this.covidAdapter;
        if (covidAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("covidAdapter");
        }
        return covidAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the root is not added to container here; the framework
        // attaches the view this method returns.
        View view = getLayoutInflater().inflate(R.layout.fragment_covid, container, false);
        // Views fetched without a null check are optional. If one is missing from the layout, it
        // goes into the binding as null and no exception is raised.
        AppCompatTextView activeCases = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.active_cases);
        AppCompatTextView countryName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.country_name);
        // i is set to a required view's ID just before that view's lookup. If a lookup returns
        // null, control falls through to the throw with i still naming it. For example, if
        // R.id.loading is absent, the back arrow was found and the message ends with the loading
        // view's resource name.
        int i = R.id.covid_back_arrow;
        AppCompatImageView covidBackArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.covid_back_arrow);
        if (covidBackArrow != null) {
            LinearLayoutCompat covidLinearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.covid_linear_layout);
            View covidView = ViewBindings.findChildViewById(view, R.id.covid_view);
            AppCompatTextView criticalCases = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.critical_cases);
            AppCompatTextView deaths = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.deaths);
            LinearLayoutCompat linearLayoutCovid = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.linearLayout_covid);
            i = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading);
            if (loading != null) {
                AppCompatTextView recovered = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.recovered);
                i = R.id.rvCovidDetails;
                RecyclerView rvCovidDetails = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCovidDetails);
                if (rvCovidDetails != null) {
                    AppCompatTextView tests = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tests);
                    AppCompatTextView todayCases = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.today_cases);
                    AppCompatTextView todayDeaths = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.today_deaths);
                    AppCompatTextView todayRecovered = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.today_recovered);
                    AppCompatTextView totalCases = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.total_cases);
                    AppCompatTextView totalPopulation = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.total_population);
                    i = R.id.tv_covid;
                    AppCompatTextView tvCovid = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_covid);
                    if (tvCovid != null) {
                        i = R.id.tv_covid_search;
                        AppCompatEditText tvCovidSearch = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.tv_covid_search);
                        if (tvCovidSearch != null) {
                            i = R.id.tv_select_country;
                            AppCompatEditText tvSelectCountry = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.tv_select_country);
                            if (tvSelectCountry != null) {
                                // The root element of the layout must be a ConstraintLayout; any
                                // other root fails here with ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                this.mBinding = new CovidDetailsBinding(constraintLayout, activeCases, countryName, covidBackArrow, covidLinearLayout, covidView, criticalCases, deaths, linearLayoutCovid, loading, recovered, rvCovidDetails, tests, todayCases, todayDeaths, todayRecovered, totalCases, totalPopulation, tvCovid, tvCovidSearch, tvSelectCountry);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. getResourceName turns the numeric ID
        // into its package:type/name form for the message.
        String missingIdName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // mBinding is read again and checked before each use. Calling this before onCreateView has
        // set the field fails at the first check.
        CovidDetailsBinding covidDetailsBinding = this.mBinding;
        if (covidDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        covidDetailsBinding.tvCovidSearch.addTextChangedListener(new CovidSearchWatcher(this));
        covidDetailsBinding = this.mBinding;
        if (covidDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        covidDetailsBinding.covidBackArrow.setOnClickListener(new FragmentClickListener(this, 7));
        covidDetailsBinding = this.mBinding;
        if (covidDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        RecyclerView it = covidDetailsBinding.rvCovidDetails;
        // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false, so rows stack
        // from top to bottom.
        it.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        it.setAdapter(getCovidAdapter());
        // This first getValue creates the view model in this fragment's store if it does not exist
        // yet.
        CovidDetailsViewModel covidDetailsViewModel = (CovidDetailsViewModel) this.viewModel.getValue();
        // With no connection, no request is made. The live data gets a Resource with status 2, no
        // data and only the message text.
        if (!covidDetailsViewModel.networkHelper.isConnected()) {
            covidDetailsViewModel.resultLiveData.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        } else {
            // The status-3 value with no data is set synchronously before the launch. The observer
            // registered next receives this latest value once the view lifecycle is active, so it
            // sees this value before any fetch result.
            covidDetailsViewModel.resultLiveData.setValue(new Resource<>(3, null, null));
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            // The headers are read on the calling thread before the launch. The job runs in
            // viewModelScope, so it is cancelled when the view model is cleared, not when this
            // view is destroyed. Each run of onViewCreated starts a fresh fetch.
            BuildersKt.launch(ViewModelKt.getViewModelScope(covidDetailsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CovidDetailsFetchCoroutineKt.fetchCovidDetails(covidDetailsViewModel, headers, c));
        }
        ((CovidDetailsViewModel) this.viewModel.getValue()).result.observe(getViewLifecycleOwner(), new ResultDispatcher(this, 14));
    }

    /**
     * Only prepares the lazy. Passing a null factory producer makes the fragment's default factory
     * build the view model on first access.
     */
    public CovidDetailsFragment() {
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CovidDetailsViewModel.class), new StoreProducer(fragmentProducer), null);
    }
}
