/*
 * Holds the views of one COVID list row, supplied by the caller. The constructor takes
 * twenty-three values and stores each in the field of the same name, with no aliases and no
 * checks. Many fields come in label-and-number pairs, such as deaths and deathsNumber or
 * totalRecovered and totalRecoveredNumber. Since some may be null, code that fills a row must
 * check each field before writing to it.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_covid_mobile. The views the layout may lack are null.
 */
public final class CovidItemBinding implements ViewBinding {
    /**
     * root is typed as View rather than a layout class, so getRoot returns View and works whatever
     * root type the row layout has.
     */
    public final View root;
    public final AppCompatTextView active;
    public final AppCompatTextView activeCases;
    public final AppCompatTextView countryName;
    /**
     * container is stored apart from root, and nothing here ties the two together.
     */
    public final View container;
    public final AppCompatTextView critical;
    public final AppCompatTextView criticalCases;
    public final AppCompatTextView deaths;
    public final AppCompatTextView deathsNumber;
    public final AppCompatTextView recovered;
    public final AppCompatTextView tests;
    public final AppCompatTextView testsNumbers;
    public final AppCompatTextView todayCases;
    public final AppCompatTextView todayDeaths;
    public final AppCompatTextView todayDeathsNumber;
    public final AppCompatTextView todayRecovered;
    public final AppCompatTextView totalCases;
    public final AppCompatTextView totalPopulation;
    public final AppCompatTextView totalPopulationNumbers;
    public final AppCompatTextView totalRecovered;
    public final AppCompatTextView totalRecoveredNumber;
    public final AppCompatTextView todayCasesNumber;
    public final AppCompatTextView tvTotalCases;

    /**
     * Twenty-one of the twenty-three parameters are AppCompatTextView. A wrong order still
     * compiles and pairs a label with the wrong number view, so callers must follow the declared
     * order exactly.
     */
    public CovidItemBinding(View root,
            AppCompatTextView active,
            AppCompatTextView activeCases,
            AppCompatTextView countryName,
            View container,
            AppCompatTextView critical,
            AppCompatTextView criticalCases,
            AppCompatTextView deaths,
            AppCompatTextView deathsNumber,
            AppCompatTextView recovered,
            AppCompatTextView tests,
            AppCompatTextView testsNumbers,
            AppCompatTextView todayCases,
            AppCompatTextView todayDeaths,
            AppCompatTextView todayDeathsNumber,
            AppCompatTextView todayRecovered,
            AppCompatTextView totalCases,
            AppCompatTextView totalPopulation,
            AppCompatTextView totalPopulationNumbers,
            AppCompatTextView totalRecovered,
            AppCompatTextView totalRecoveredNumber,
            AppCompatTextView todayCasesNumber,
            AppCompatTextView tvTotalCases) {
        this.root = root;
        this.active = active;
        this.activeCases = activeCases;
        this.countryName = countryName;
        this.container = container;
        this.critical = critical;
        this.criticalCases = criticalCases;
        this.deaths = deaths;
        this.deathsNumber = deathsNumber;
        this.recovered = recovered;
        this.tests = tests;
        this.testsNumbers = testsNumbers;
        this.todayCases = todayCases;
        this.todayDeaths = todayDeaths;
        this.todayDeathsNumber = todayDeathsNumber;
        this.todayRecovered = todayRecovered;
        this.totalCases = totalCases;
        this.totalPopulation = totalPopulation;
        this.totalPopulationNumbers = totalPopulationNumbers;
        this.totalRecovered = totalRecovered;
        this.totalRecoveredNumber = totalRecoveredNumber;
        this.todayCasesNumber = todayCasesNumber;
        this.tvTotalCases = tvTotalCases;
    }

    @Override
    public View getRoot() {
        // Returns root as passed in, which may be any View subtype.
        return this.root;
    }
}
