/*
 * Shows one row per CovidCountry in a RecyclerView. onCreateViewHolder inflates item_covid_mobile,
 * looks up its text views by ID and wraps them in a CovidItemBinding, throwing if a required view
 * is absent. onBindViewHolder takes the item at the position from the public items list and hands
 * it to CovidViewHolder.bind, which writes the country name and four counts. The adapter never
 * calls a notify method itself, so changes to items appear only after the caller notifies the
 * RecyclerView.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import covid.CovidCountry;
import com.simiconnect.similauncher.R;
import databinding.CovidItemBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public final class CovidAdapter extends RecyclerView.Adapter<CovidAdapter.CovidViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until a caller assigns or fills the list.
     */
    public List<CovidCountry> items = new ArrayList<>();


    @NonNull
    @Override
    public CovidViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML apply.
        View view = inflater.inflate(R.layout.item_covid_mobile, viewGroup, false);
        // Views read without a null check are optional; missingId tracks the required view being looked up
        AppCompatTextView active = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.active);
        // Before each required lookup missingId is set to that ID, so when a check fails the value
        // left here names the missing view. Example: if active_cases is found but country_name is
        // not, missingId is country_name when the nested ifs fall through.
        int missingId = R.id.active_cases;
        AppCompatTextView activeCases = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.active_cases);
        if (activeCases != null) {
            missingId = R.id.country_name;
            AppCompatTextView countryName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.country_name);
            if (countryName != null) {
                // critical is looked up without a null check, so a layout lacking it still yields
                // a binding, with that field null.
                AppCompatTextView critical = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.critical);
                missingId = R.id.critical_cases;
                AppCompatTextView criticalCases = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.critical_cases);
                if (criticalCases != null) {
                    AppCompatTextView deaths = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.deaths);
                    missingId = R.id.deaths_number;
                    AppCompatTextView deathsNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.deaths_number);
                    if (deathsNumber != null) {
                        missingId = R.id.recovered;
                        AppCompatTextView recovered = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.recovered);
                        if (recovered != null) {
                            missingId = R.id.tests;
                            AppCompatTextView tests = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tests);
                            if (tests != null) {
                                AppCompatTextView testsNumbers = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tests_numbers);
                                missingId = R.id.today_cases;
                                AppCompatTextView todayCases = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.today_cases);
                                if (todayCases != null) {
                                    missingId = R.id.today_deaths;
                                    AppCompatTextView todayDeaths = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.today_deaths);
                                    if (todayDeaths != null) {
                                        AppCompatTextView todayDeathsNumber = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                R.id.today_deaths_number);
                                        missingId = R.id.today_recovered;
                                        AppCompatTextView todayRecovered = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                R.id.today_recovered);
                                        if (todayRecovered != null) {
                                            missingId = R.id.total_cases;
                                            AppCompatTextView totalCases = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                    R.id.total_cases);
                                            if (totalCases != null) {
                                                missingId = R.id.total_population;
                                                AppCompatTextView totalPopulation = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.total_population);
                                                if (totalPopulation != null) {
                                                    // These five lookups have no check; any of them may
                                                    // be null in the binding.
                                                    AppCompatTextView totalPopulationNumbers = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.total_population_numbers);
                                                    AppCompatTextView totalRecovered = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.total_recovered);
                                                    AppCompatTextView totalRecoveredNumber = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.total_recovered_number);
                                                    AppCompatTextView todayCasesNumber = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_today_cases_number);
                                                    AppCompatTextView tvTotalCases = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_total_cases);
                                                    // The same inflated view fills both the first and
                                                    // the fifth argument slot of the binding.
                                                    CovidItemBinding binding = new CovidItemBinding(view, active,
                                                            activeCases, countryName, view, critical, criticalCases,
                                                            deaths, deathsNumber, recovered, tests, testsNumbers,
                                                            todayCases, todayDeaths, todayDeathsNumber, todayRecovered,
                                                            totalCases, totalPopulation, totalPopulationNumbers,
                                                            totalRecovered, totalRecoveredNumber, todayCasesNumber,
                                                            tvTotalCases);
                                                    return new CovidViewHolder(binding);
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
        }
        // Reached only when a required lookup returned null; getResourceName turns the ID into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull CovidViewHolder holder, int position) {
        // A non-recyclable holder is not put in the recycled pool when it scrolls off, so it is
        // not handed to another position with this row's background.
        holder.setIsRecyclable(false);
        // Throws IndexOutOfBoundsException if items shrank without the RecyclerView being told.
        CovidCountry item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }





    /**
     * Keeps the binding so bind reaches each text view without further lookups.
     */
    public static final class CovidViewHolder extends RecyclerView.ViewHolder {

        public final CovidItemBinding binding;

        public CovidViewHolder(CovidItemBinding binding) {
            // binding.root becomes itemView, the view RecyclerView lays out.
            super(binding.root);
            this.binding = binding;
        }

        public void bind(CovidCountry item, int position) {
            // Only even positions get the item background; odd rows keep whatever the layout gives
            // them. Example: positions 0, 2 and 4 are shaded, 1 and 3 are not.
            if (position % 2 == 0) binding.container.setBackgroundResource(R.drawable.covid_item_background);
            binding.countryName.setText(item.getCountryName());
            // String.valueOf converts each count to text as is; no number formatting is applied
            // here.
            binding.totalCases.setText(String.valueOf(item.getTotalCases()));
            binding.deathsNumber.setText(String.valueOf(item.getDeaths()));
            binding.recovered.setText(String.valueOf(item.getRecovered()));
            binding.activeCases.setText(String.valueOf(item.getActiveCases()));
        }
    }
}
