/*
 * Looks up every view of fragment_home from a root that must be a DrawerLayout and keeps each in a
 * final field. Unlike the other bindings it neither implements ViewBinding nor checks its lookups,
 * so a missing id leaves that field null rather than failing here. videoView and backgroundVideo
 * are the same view, and searchState is a mutable flag object made new with each binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvemex.app.custom_views.test.GroupPopupView;
import com.ralvemex.app.custom_views.widget.Desktop;
import com.ralvemex.app.custom_views.widget.DesktopOptionView;
import com.ralvemex.app.custom_views.widget.ItemOptionView;
import com.ralvemex.app.ui.home.home_parts.AppDrawerController;
import com.ralvemex.app.ui.home.home_parts.Dock;
import com.simiconnect.similauncher.R;

/**
 * View binding of fragment_home.
 */
public final class HomeBinding {
    public final DrawerLayout drawerLayout;
    public final EditText searchInput;
    /**
     * One SearchState per binding, so all code holding this binding shares its active flag.
     */
    public final SearchState searchState = new SearchState();
    public final View progressView;
    public final View retryButton;
    public final VideoView videoView;
    public final VideoView backgroundVideo;
    public final ImageView backgroundImage;
    public final View progressBar;
    public final TextView countryText;
    public final TextView casesText;
    public final TextView deathsText;
    public final TextView recoveredText;
    public final View covidCard;
    public final View menuButton;
    public final View allAppsButton;
    public final ItemOptionView itemOptionView;
    public final Desktop desktop;
    public final FrameLayout pageIndicator;
    public final Dock dock;
    public final AppDrawerController appDrawerController;
    public final DesktopOptionView desktopOptionView;
    public final GroupPopupView groupPopup;
    public final View leftDragHandle;
    public final View rightDragHandle;

    public HomeBinding(View root) {
        // Throws ClassCastException if the root passed in is not a DrawerLayout.
        drawerLayout = (DrawerLayout) root;
        // findViewById is generic, so each assignment casts to the field's type: a view of another
        // type under that id throws ClassCastException on its line, while an absent id yields
        // null.
        searchInput = root.findViewById(R.id.search_input);
        progressView = root.findViewById(R.id.progress_view);
        retryButton = root.findViewById(R.id.retry_button);
        // background_video is looked up once and stored under both names, so videoView and
        // backgroundVideo always refer to the same VideoView.
        videoView = root.findViewById(R.id.background_video);
        backgroundVideo = videoView;
        backgroundImage = root.findViewById(R.id.background_image);
        progressBar = root.findViewById(R.id.progress_bar);
        countryText = root.findViewById(R.id.country_text);
        casesText = root.findViewById(R.id.cases_text);
        deathsText = root.findViewById(R.id.deaths_text);
        recoveredText = root.findViewById(R.id.recovered_text);
        covidCard = root.findViewById(R.id.covid_card);
        menuButton = root.findViewById(R.id.menu_button);
        allAppsButton = root.findViewById(R.id.all_apps_button);
        itemOptionView = root.findViewById(R.id.item_option_view);
        desktop = root.findViewById(R.id.desktop);
        pageIndicator = root.findViewById(R.id.page_indicator);
        dock = root.findViewById(R.id.dock);
        appDrawerController = root.findViewById(R.id.app_drawer_controller);
        desktopOptionView = root.findViewById(R.id.desktop_option_view);
        groupPopup = root.findViewById(R.id.group_popup);
        leftDragHandle = root.findViewById(R.id.left_drag_handle);
        rightDragHandle = root.findViewById(R.id.right_drag_handle);
    }

    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /** Whether the drawer and its search are shown. */
    public static final class SearchState {
        /**
         * False until some code sets it.
         */
        public boolean active;
    }
}
