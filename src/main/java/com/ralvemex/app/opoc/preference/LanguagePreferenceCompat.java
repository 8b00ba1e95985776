/*
 * Builds the rows of a language list preference from a string array of locale codes that is read
 * by reflection from a BuildConfig class. Each row is labelled as "English name (native name,
 * country)". The constructor resolves the package, formats and sorts the detected codes, then puts
 * two fixed rows first: the system locale with an empty value, then defaultLanguage.
 * formatLocaleName is shared with getSummary, so list rows and the summary read alike. The
 * defaultLanguage and systemLabel initializers run as soon as super returns, so both fields are
 * set before the constructor body reads them.
 */
package com.ralvemex.app.opoc.preference;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import app.base.LabelUtils;

import androidx.core.os.ConfigurationCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LanguagePreferenceCompat extends ListPreference {

    public LanguagePreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);

        List<String> locales = new ArrayList<>();
        String packageName;

        int manifestPackageId = 0;
        try {
            // getIdentifier returns 0 when no string resource named manifest_package_id exists.
            manifestPackageId = context.getResources().getIdentifier("manifest_package_id", "STRING".toLowerCase(Locale.ROOT), context.getPackageName());
        } catch (Exception e) {
            // Falls back to the application package below
        }
        try {
            // A 0 or unknown id throws Resources.NotFoundException here, and the catch leaves
            // packageName null so the application package is used.
            packageName = context.getString(manifestPackageId);
        } catch (Exception e) {
            packageName = null;
        }
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }

        Object localeList = null;
        try {
            // Any failure here (no such class, no field, no access) is printed and leaves
            // localeList null, so only the two fixed rows are built.
            Class<?> localeConstantsClazz = Class.forName(packageName + ".BuildConfig");
            Field localesField = localeConstantsClazz.getField("DETECTED_ANDROID_LOCALES");
            localeList = localesField.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (localeList instanceof String[]) {
            for (String x : (String[]) localeList) {
                Locale locale;
                if (!TextUtils.isEmpty(x)) {
                    // Codes use the resource qualifier form: "pt-rBR" yields language "pt" from
                    // characters 0-2 and country "BR" from characters 4-6, which assumes a
                    // two-letter language.
                    if (x.contains("-r")) {
                        locale = new Locale(x.substring(0, 2), x.substring(4, 6));
                    } else {
                        locale = new Locale(x);
                    }
                } else {
                    // An empty code stands for the device's system locale.
                    locale = Resources.getSystem().getConfiguration().locale;
                }

                // Label and code are joined with ";" so that one sort orders rows by label while
                // each code stays with its label; the split below needs the label to contain no
                // ";".
                locales.add(formatLocaleName(locale, x) + ";" + x);
            }
        }
        Collections.sort(locales);

        // Continue creating list...
        String[] entries = new String[locales.size() + 2];
        // Two extra slots are reserved, index 0 for the system row and index 1 for the default
        // row, which is why sorted items start at i + 2.
        String[] entryValues = new String[locales.size() + 2];

        for (int i = 0; i < locales.size(); i++) {
            entries[i + 2] = locales.get(i).split(";")[0];
            entryValues[i + 2] = locales.get(i).split(";")[1];
        }

        //System
        entryValues[0] = "";
        // The empty value marks "follow the system"; on a German system the label reads "System »
        // German (Deutsch)".
        entries[0] = systemLabel + " » " + formatLocaleName(ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0), "");

        //Default
        entryValues[1] = defaultLanguage;
        Locale defaultLocale;
        // Parsed the same way as the detected codes, with an empty defaultLanguage falling back to
        // the system locale.
        if (!TextUtils.isEmpty(defaultLanguage)) {
            if (defaultLanguage.contains("-r")) {
                defaultLocale = new Locale(defaultLanguage.substring(0, 2), defaultLanguage.substring(4, 6));
            } else {
                defaultLocale = new Locale(defaultLanguage);
            }
        } else {
            defaultLocale = Resources.getSystem().getConfiguration().locale;
        }
        entries[1] = formatLocaleName(defaultLocale, defaultLanguage);

        setEntries(entries);
        setEntryValues(entryValues);
    }

    /**
     * Read only while the constructor builds row 1, so changing it later does not rebuild the
     * entries.
     */
    public String defaultLanguage = "en";

    /**
     * Example: Locale("de") gives "German (Deutsch)", with the native name's first letter
     * uppercased.
     */
    public final String formatLocaleName(Locale locale, String localeString) {
        final String country = locale.getDisplayCountry(locale);
        String localeName;
        final String lang = locale.getDisplayLanguage(locale);
        final String langEnglish = locale.getDisplayLanguage(Locale.ENGLISH);

        // Format each locale as: English name (translated name)
        localeName = langEnglish +
                " (" +
                lang.substring(0, 1).toUpperCase(Locale.getDefault()) +
                lang.substring(1);
        // The country is left out when it equals the language name ignoring case, so that name is
        // not shown twice.
        if (!country.isEmpty() && !country.toLowerCase(Locale.getDefault()).equals(lang.toLowerCase(Locale.getDefault()))) {
            // Append the country when it differs from the language name
            localeName += LabelUtils.concat(", ", country);
        }
        // The checks below insert a word after the first space, turning "Chinese (...)" into
        // "Chinese Simplified (...)". Any "sr" code other than "sr-rRS" gets "Cyrillic", and for
        // "fil" everything after "(" is replaced with "Philippines)".
        localeName += ")";

        // Add script or region hints for some locales
        if (localeString.equals("zh-rCN")) {
            // Chinese Simplified (...)
            localeName = localeName.substring(0, localeName.indexOf(" ") + 1) + "Simplified" + localeName.substring(localeName.indexOf(" "));
        } else if (localeString.equals("zh-rTW")) {
            // Chinese Traditional (...)
            localeName = localeName.substring(0, localeName.indexOf(" ") + 1) + "Traditional" + localeName.substring(localeName.indexOf(" "));
        } else if (localeString.equals("sr-rRS")) {
            // Serbian Latin (...)
            localeName = localeName.substring(0, localeName.indexOf(" ") + 1) + "Latin" + localeName.substring(localeName.indexOf(" "));
        } else if (localeString.startsWith("sr")) {
            // Serbian Cyrillic (...)
            localeName = localeName.substring(0, localeName.indexOf(" ") + 1) + "Cyrillic" + localeName.substring(localeName.indexOf(" "));
        } else if (localeString.equals("fil")) {
            // Filipino (Philippines)
            localeName = localeName.substring(0, localeName.indexOf("(") + 1) + "Philippines)";
        }

        return localeName;
    }

    /**
     * Used only when the constructor builds row 0.
     */
    public String systemLabel = "System";

    @Override
    public CharSequence getSummary() {
        // getValue is null until a value is set or persisted, and null or empty both show the
        // system locale.
        String currentValue = getValue();
        Locale currentLocale;
        if (!TextUtils.isEmpty(currentValue)) {
            if (currentValue.contains("-r")) {
                currentLocale = new Locale(currentValue.substring(0, 2), currentValue.substring(4, 6));
            } else {
                currentLocale = new Locale(currentValue);
            }
        } else {
            currentLocale = Resources.getSystem().getConfiguration().locale;
        }

        // Any static summary is kept above the locale name, separated by a blank line.
        StringBuilder summary = new StringBuilder(TextUtils.isEmpty(super.getSummary()) ? "" : (super.getSummary() + "\n\n"));
        return summary.append(formatLocaleName(currentLocale, currentValue == null ? "" : currentValue)).toString();
    }

}
