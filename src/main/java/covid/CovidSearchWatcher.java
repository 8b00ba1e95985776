package covid;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvemex.app.ui.covid_view.CovidDetailsFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the COVID list as the user types: the rows whose country name contains the text, in any
 * case; an empty text shows every row.
 */
public final class CovidSearchWatcher implements TextWatcher {
    public final CovidDetailsFragment fragment;

    public CovidSearchWatcher(CovidDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s == null ? "" : s.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<CovidCountry> filtered = new ArrayList<>();
        for (CovidCountry country : fragment.items) {
            String name = country.getCountryName();
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(query))) {
                filtered.add(country);
            }
        }
        fragment.getCovidAdapter().items = filtered;
        fragment.getCovidAdapter().notifyDataSetChanged();
    }
}
