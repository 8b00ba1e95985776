/*
 * Holds the views of one home screen and exposes four of them under second names. It does not
 * implement ViewBinding, so it cannot be passed where that interface is expected, though it still
 * has its own getRoot. The constructor takes twenty-one views and fills twenty-four final fields.
 * The mainLayout argument is not kept under its own name and is reachable only as swipeLayout.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of custom_views_fragment.
 */
public final class CustomViewsFragmentBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView countryName;
    public final AppCompatImageView covidBackground;
    public final AppCompatTextView covidDeathsAdded;
    public final AppCompatTextView covidRecoveredAdded;
    public final AppCompatTextView deaths;
    public final AppCompatImageView flag;
    public final AppCompatImageView imgHomeBackground;
    public final CardView layoutCovid;
    public final AppCompatTextView newCovidCases;
    public final AppCompatTextView recovered;
    public final AppCompatImageView settings;
    public final AppCompatTextView tvCases;
    public final AppCompatTextView tvCovid;
    public final AppCompatTextView tvDeathsNumber;
    public final AppCompatTextView tvRecoveredNumber;
    public final AppCompatTextView tvSelectedCountry;
    public final AppCompatTextView tvTodayCasesNumber;
    public final VideoView videoView;
    public final View view;
    /**
     * Declared as ImageView, wider than imgHomeBackground's type, but holds the same object.
     */
    public final ImageView backgroundImage;
    public final VideoView backgroundVideo;
    /**
     * Typed ViewGroup, so only ViewGroup methods are available without a cast, even though the
     * object passed in is a ConstraintLayout.
     */
    public final ViewGroup swipeLayout;
    /**
     * Typed as a plain View; it is the same object as the settings image view.
     */
    public final View actionButton;

    /**
     * mainLayout sits between newCovidCases and recovered in the argument list. Because many
     * neighbouring parameters share a type, a misplaced argument compiles.
     */
    public CustomViewsFragmentBinding(ConstraintLayout rootView, AppCompatTextView countryName, AppCompatImageView covidBackground, AppCompatTextView covidDeathsAdded, AppCompatTextView covidRecoveredAdded, AppCompatTextView deaths, AppCompatImageView flag, AppCompatImageView imgHomeBackground, CardView layoutCovid, AppCompatTextView newCovidCases, ConstraintLayout mainLayout, AppCompatTextView recovered, AppCompatImageView settings, AppCompatTextView tvCases, AppCompatTextView tvCovid, AppCompatTextView tvDeathsNumber, AppCompatTextView tvRecoveredNumber, AppCompatTextView tvSelectedCountry, AppCompatTextView tvTodayCasesNumber, VideoView videoView, View view) {
        this.rootView = rootView;
        this.countryName = countryName;
        this.covidBackground = covidBackground;
        this.covidDeathsAdded = covidDeathsAdded;
        this.covidRecoveredAdded = covidRecoveredAdded;
        this.deaths = deaths;
        this.flag = flag;
        this.imgHomeBackground = imgHomeBackground;
        this.layoutCovid = layoutCovid;
        this.newCovidCases = newCovidCases;
        this.recovered = recovered;
        this.settings = settings;
        this.tvCases = tvCases;
        this.tvCovid = tvCovid;
        this.tvDeathsNumber = tvDeathsNumber;
        this.tvRecoveredNumber = tvRecoveredNumber;
        this.tvSelectedCountry = tvSelectedCountry;
        this.tvTodayCasesNumber = tvTodayCasesNumber;
        this.videoView = videoView;
        this.view = view;
        this.backgroundImage = imgHomeBackground;
        this.backgroundVideo = videoView;
        // swipeLayout takes mainLayout, the only argument with no field of its own.
        this.swipeLayout = mainLayout;
        this.actionButton = settings;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
