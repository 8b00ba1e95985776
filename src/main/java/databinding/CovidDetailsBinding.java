/*
 * Holds the views of one COVID details screen for a caller that has already found them;
 * construction does no lookups. Twenty-one views come in through the constructor and fill
 * twenty-two final fields. The one extra field reuses an argument rather than taking its own. Most
 * views are text views for one figure each, alongside a list, a back arrow and two editable
 * fields.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_covid. progressBar is the same view as loading.
 */
public final class CovidDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView activeCases;
    public final AppCompatTextView countryName;
    public final AppCompatImageView covidBackArrow;
    public final LinearLayoutCompat covidLinearLayout;
    /**
     * covidView is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View covidView;
    public final AppCompatTextView criticalCases;
    public final AppCompatTextView deaths;
    public final LinearLayoutCompat linearLayoutCovid;
    public final ProgressBar loading;
    public final ProgressBar progressBar;
    public final AppCompatTextView recovered;
    public final RecyclerView rvCovidDetails;
    public final AppCompatTextView tests;
    public final AppCompatTextView todayCases;
    public final AppCompatTextView todayDeaths;
    public final AppCompatTextView todayRecovered;
    public final AppCompatTextView totalCases;
    public final AppCompatTextView totalPopulation;
    public final AppCompatTextView tvCovid;
    /**
     * Despite the tv prefix, tvCovidSearch and tvSelectCountry are editable fields. Typing them as
     * AppCompatEditText lets callers attach a TextWatcher without a cast.
     */
    public final AppCompatEditText tvCovidSearch;
    public final AppCompatEditText tvSelectCountry;

    /**
     * Most neighbouring parameters are AppCompatTextView, so the compiler cannot catch swapped
     * arguments. Passing deaths and recovered in each other's places compiles and binds each field
     * to the other view.
     */
    public CovidDetailsBinding(ConstraintLayout rootView, AppCompatTextView activeCases,
                               AppCompatTextView countryName, AppCompatImageView covidBackArrow,
                               LinearLayoutCompat covidLinearLayout, View covidView,
                               AppCompatTextView criticalCases, AppCompatTextView deaths,
                               LinearLayoutCompat linearLayoutCovid, ProgressBar loading,
                               AppCompatTextView recovered, RecyclerView rvCovidDetails,
                               AppCompatTextView tests, AppCompatTextView todayCases,
                               AppCompatTextView todayDeaths, AppCompatTextView todayRecovered,
                               AppCompatTextView totalCases, AppCompatTextView totalPopulation,
                               AppCompatTextView tvCovid, AppCompatEditText tvCovidSearch,
                               AppCompatEditText tvSelectCountry) {
        this.rootView = rootView;
        this.activeCases = activeCases;
        this.countryName = countryName;
        this.covidBackArrow = covidBackArrow;
        this.covidLinearLayout = covidLinearLayout;
        this.covidView = covidView;
        this.criticalCases = criticalCases;
        this.deaths = deaths;
        this.linearLayoutCovid = linearLayoutCovid;
        this.loading = loading;
        this.progressBar = loading;
        this.recovered = recovered;
        this.rvCovidDetails = rvCovidDetails;
        this.tests = tests;
        this.todayCases = todayCases;
        this.todayDeaths = todayDeaths;
        this.todayRecovered = todayRecovered;
        this.totalCases = totalCases;
        this.totalPopulation = totalPopulation;
        this.tvCovid = tvCovid;
        this.tvCovidSearch = tvCovidSearch;
        this.tvSelectCountry = tvSelectCountry;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the rootView argument as given; it is never replaced after construction.
        return rootView;
    }
}
