/*
 * Builds and runs the launcher's home page. onCreateView inflates the layout and publishes the
 * desktop, dock, drawer controller, popup holders, widget host and the shared HomeDbHelper into
 * companion statics that other launcher classes read. onViewCreated then registers drop targets,
 * key and click listeners, session callbacks and LiveData observers. It loads the desktop and dock
 * and starts the app-info and covid loads. onDestroyView removes the session callbacks again and
 * drops the binding, while the statics keep their last values.
 */
package com.ralvemex.app.ui.home

import android.app.Activity
import android.app.ActivityOptions
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import adapters.AllowedAppsAdapter
import app.allapps.HomeDbHelper
import app.allapps.ProfileRepository
import app.bootstrap.AppEnvironment
import app.databinding.HomeBinding
import app.drawer.StarIconRunnable
import app.home.BackKeyListener
import app.home.DrawerClickListener
import app.home.DrawerUpdateCallback
import app.home.HomeClickListener
import app.home.HomeDataObserver
import app.home.HomeEventObserver
import app.home.HomeUpdateCallback
import app.home.SearchTextWatcher
import app.home.BaseHiltFragment
import app.home.drag.AppEnvironmentImpl
import app.home.drag.DesktopOptionsListener
import app.home.drag.DragHost
import app.home.drag.HomeDragListener
import app.home.drag.HomeItemActions
import app.home.drag.ItemDragListener
import app.home.drag.LauncherWidgetHost
import app.home.drag.LeftEdgeDragListener
import app.home.drag.RightEdgeDragListener
import app.home.renderBackground
import app.model2.AllowedApp
import app.model3.AppInfo
import app.model3.LauncherItem
import app.popup.AllowedAppsPopup3
import app.popup.AllowedAppsPopup4
import app.popup.AppUtils
import app.popup.DraggablePopupMenu
import app.popup.PreferenceStore
import com.ralvemex.app.SimiApp
import com.ralvemex.app.custom_views.test.GroupPopupView
import com.ralvemex.app.custom_views.widget.Desktop
import com.ralvemex.app.custom_views.widget.ItemOptionView
import com.ralvemex.app.ui.apps.AppsViewModel
import com.ralvemex.app.ui.covid_view.CovidDetailsViewModel
import com.ralvemex.app.ui.home.home_parts.AppDrawerController
import com.ralvemex.app.ui.home.home_parts.Dock
import covid.fetchCovidDetails
import kotlinx.coroutines.launch
import listeners.AppRemoveClickListener
import popup.AllowedAppsPopup

/**
 * The launcher page: desktop pages, dock, app drawer, drag layer and side menu.
 */
class HomeFragment : BaseHiltFragment(), AppRemoveClickListener, DragHost {
    /**
     * Set in onCreateView and cleared in onDestroyView; mBinding's !! throws NullPointerException
     * outside that span, so code that may run later uses binding?. instead.
     */
    @JvmField
    var binding: HomeBinding? = null
    val mBinding: HomeBinding
        get() = binding!!

    /**
     * These lateinit properties must be set before onCreateView, which copies myPreference into
     * profile; reading one that is unset throws UninitializedPropertyAccessException.
     */
    lateinit var profileLocalDataSource: ProfileRepository
    lateinit var myPreference: PreferenceStore
    @JvmField
    var profile: PreferenceStore? = null
    lateinit var preferenceStore: AllowedAppsAdapter
    /**
     * Both view models are scoped to this fragment and created on first access.
     */
    val appsViewModel: AppsViewModel by viewModels()
    val covidViewModel: CovidDetailsViewModel by viewModels()

    @JvmField
    var appList: ArrayList<AllowedApp> = ArrayList()
    @JvmField
    var items: MutableList<AppInfo> = ArrayList()
    @JvmField
    var unmodifiedItems: MutableList<AppInfo> = ArrayList()
    @JvmField
    var selectedServerId: String = ""
    @JvmField
    var searchQuery: String = ""
    /**
     * showDrawer stores the reveal centre here so hideDrawer closes the drawer toward the same
     * point.
     */
    @JvmField
    var revealX: Int = 0
    @JvmField
    var revealY: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created only for the first view in the process; later views reuse the same
        // AppEnvironment.
        if (AppEnvironment.instance == null) {
            AppEnvironment.instance = AppEnvironmentImpl()
        }
        // Each new view overwrites instance and homeFragment, so these statics follow the latest
        // fragment.
        instance = this
        homeFragment = this
        profile = myPreference
        val view = inflater.inflate(com.simiconnect.similauncher.R.layout.fragment_home, container, false)
        val homeBinding = HomeBinding(view)
        binding = homeBinding
        rootView = view
        // One HomeDbHelper is shared under three names: pageItems, db and homeModel.
        pageItems = AppEnvironment.getInstance().dataStore
        db = pageItems
        homeModel = pageItems
        desktop = homeBinding.desktop
        dock = homeBinding.dock
        appDrawerController = homeBinding.appDrawerController
        itemOptionView = homeBinding.itemOptionView
        groupPopup = homeBinding.groupPopup
        appWidgetManager = AppWidgetManager.getInstance(requireContext().applicationContext)
        // The host is built on the application context with the fixed WIDGET_HOST_ID, so it holds
        // no reference to the activity.
        appWidgetHost = LauncherWidgetHost(requireContext().applicationContext, WIDGET_HOST_ID)
        itemHolder = AllowedAppsPopup()
        groupHolder = AllowedAppsPopup3()
        folderHolder = AllowedAppsPopup3()
        // A fresh PopupWindow is attached so returnToHomePage finds a window to check.
        widgetHolder = DraggablePopupMenu().also { it.popupWindow = PopupWindow() }
        // -1 is MATCH_PARENT, so the desktop's grid fills the page indicator.
        homeBinding.pageIndicator.addView(desktop.gridView, FrameLayout.LayoutParams(-1, -1))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val homeBinding = mBinding
        val options = homeBinding.itemOptionView
        val handler = Handler(Looper.getMainLooper())
        // Each drag listener becomes a key of dropTargets with its own new DropState.
        options.dropTargets[HomeDragListener(this, this, options)] = ItemOptionView.DropState()
        options.dropTargets[ItemDragListener(this, this, options)] = ItemOptionView.DropState()
        options.dropTargets[LeftEdgeDragListener(this, this, handler, homeBinding.leftDragHandle)] = ItemOptionView.DropState()
        options.dropTargets[RightEdgeDragListener(this, this, handler, homeBinding.rightDragHandle)] = ItemOptionView.DropState()
        homeBinding.desktopOptionView.setDesktopOptionViewListener(DesktopOptionsListener(this))

        homeBinding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        // Back hides the shown desktop options first.
        val backKeys = BackKeyListener(this)
        // Back while the options are visible is consumed on both down and up, and the view is
        // hidden only on up, so neither half of the press reaches BackKeyListener; every other key
        // goes to it.
        val keys = View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && homeBinding.desktopOptionView.visibility == View.VISIBLE) {
                if (event.action == KeyEvent.ACTION_UP) homeBinding.desktopOptionView.visibility = View.INVISIBLE
                true
            } else backKeys.onKey(v, keyCode, event)
        }
        view.setOnKeyListener(keys)
        // The drawer layout hands its focus on to the search box, so Back reaches that view.
        homeBinding.searchInput.setOnKeyListener(keys)
        // The root's key listener only receives key events while the view holds focus.
        view.requestFocus()
        homeBinding.menuButton.setOnClickListener(DrawerClickListener(this, 0))
        homeBinding.covidCard.setOnClickListener(DrawerClickListener(this, 1))
        homeBinding.allAppsButton.setOnClickListener(HomeClickListener(this, 0))
        homeBinding.retryButton.setOnClickListener(HomeClickListener(this, 1))

        val session = AppEnvironment.getCurrentSessionConfig()
        // Both callbacks are removed by type in onDestroyView; without that, each recreated view
        // would add another pair.
        session.updateCallbacks.add(HomeUpdateCallback())
        session.changeListeners.add(DrawerUpdateCallback())

        dock.setHome(this)
        // Items are reloaded before the page is chosen so desktop.pages has its final size for the
        // check below.
        desktop.reloadItems()
        // The launcher opens on the stored home page where that page exists.
        val homePage = AppEnvironment.getDefaultConfigStore().getInt(com.simiconnect.similauncher.R.string.pref_key__desktop_current_position, 0)
        // Example: a stored page 3 with three pages (0 to 2) fails the check, and the desktop
        // stays on its current page.
        if (homePage < desktop.pages.size) desktop.currentItem = homePage
        dock.loadDesktopCells()

        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { renderBackground() }

        // Every observer is tied to the view lifecycle owner and removed with the view, so a
        // recreated view registers a fresh set without duplicates.
        val owner = viewLifecycleOwner
        val app = SimiApp.instance
        appsViewModel.allApps.observe(owner, HomeDataObserver(this, 0))
        appsViewModel.appInfo.observe(owner, HomeDataObserver(this, 1))
        app.deviceRegistered.observe(owner, HomeDataObserver(this, 2))
        app.userNameLive.observe(owner, HomeDataObserver(this, 3))
        // After case 3 has taken the removed app's row and icon off by its label, the app list reloads.
        app.userNameLive.observe(owner) { if (it.isNotEmpty()) session.reload() }
        app.refreshing.observe(owner, HomeDataObserver(this, 4))
        appsViewModel.appStats.observe(owner, HomeDataObserver(this, 5))
        appsViewModel.appFeatures.observe(owner, HomeEventObserver(this, 0))
        app.syncing.observe(owner, HomeEventObserver(this, 1))
        app.deviceIdLive.observe(owner, HomeEventObserver(this, 2))
        app.dialogShown.observe(owner, HomeEventObserver(this, 3))
        appsViewModel.appUsage.observe(owner, HomeEventObserver(this, 4))
        covidViewModel.result.observe(owner, HomeEventObserver(this, 5))

        appsViewModel.loadAppInfo(myPreference.profileId)
        loadCovidNumbers()
    }

    /**
     * With no network, it posts a Resource with status code 2 and the message and stops. Otherwise
     * it posts one with status code 3, builds the headers and launches fetchCovidDetails in the
     * view's lifecycle scope. It must run on the main thread for the setValue calls, and while the
     * view exists, because viewLifecycleOwner throws IllegalStateException without one.
     */
    fun loadCovidNumbers() {
        val viewModel = covidViewModel
        if (!viewModel.networkHelper.isConnected()) {
            viewModel.resultLiveData.value = app.network.Resource(2, null, "Network is down.\nPlease check\nyour INTERNET connection!")
        } else {
            viewModel.resultLiveData.value = app.network.Resource(3, null, null)
            val headers = AppUtils.getHeaders()
            viewLifecycleOwner.lifecycleScope.launch { viewModel.fetchCovidDetails(headers) }
        }
    }

    override fun onStart() {
        super.onStart()
        // The widget host listens only while the fragment is started; it is null until the first
        // view has been created.
        appWidgetHost?.startListening()
    }

    override fun onStop() {
        super.onStop()
        appWidgetHost?.stopListening()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val session = AppEnvironment.getCurrentSessionConfig()
        // removeAll by type drops every HomeUpdateCallback and DrawerUpdateCallback in the
        // session, including any not added by this fragment.
        session.updateCallbacks.removeAll { it is HomeUpdateCallback }
        session.changeListeners.removeAll { it is DrawerUpdateCallback }
        binding = null
    }

    /** Opens the drawer with a reveal from x,y (the centre of view when both are 0). */
    fun showDrawer(view: View?, x: Int, y: Int) {
        val controller = appDrawerController
        var centerX = x
        var centerY = y
        // A null view falls back to the retry button; if both are missing, the centre stays at
        // 0,0.
        val anchor = view ?: binding?.retryButton
        if (x == 0 && y == 0 && anchor != null) {
            val anchorLocation = IntArray(2)
            val controllerLocation = IntArray(2)
            anchor.getLocationOnScreen(anchorLocation)
            controller.getLocationOnScreen(controllerLocation)
            // The centre is made relative to the controller: an anchor at screen (300, 900) sized
            // 100x80, with the controller at (0, 200), gives (350, 740).
            centerX = anchorLocation[0] - controllerLocation[0] + anchor.width / 2
            centerY = anchorLocation[1] - controllerLocation[1] + anchor.height / 2
        }
        revealX = centerX
        revealY = centerY
        binding?.searchState?.active = true
        controller.open(centerX, centerY)
    }

    /** Shows the desktop options (a long-press on empty desktop space); Back or a tap outside hides them. */
    fun showDesktopOptions(): Boolean {
        mBinding.desktopOptionView.visibility = View.VISIBLE
        // The star shows whether this page is the stored home page.
        val homePage = AppEnvironment.getDefaultConfigStore().getInt(com.simiconnect.similauncher.R.string.pref_key__desktop_current_position, -1)
        // Posted so it runs from the view's message queue after the visibility change.
        mBinding.desktopOptionView.post(StarIconRunnable(mBinding.desktopOptionView, homePage == desktop.currentItem))
        return true
    }

    fun hideDrawer() {
        binding?.searchState?.active = false
        appDrawerController.close(revealX, revealY)
    }

    /** Closes the drawer and the popups and shows the desktop. */
    fun returnToHomePage() {
        hideDrawer()
        // Null holders, null windows and windows not showing are skipped.
        for (popup in listOf(itemHolder?.popupWindow, groupHolder?.popupWindow, folderHolder?.popupWindow, widgetHolder?.popupWindow)) {
            if (popup != null && popup.isShowing) popup.dismiss()
        }
        binding?.drawerLayout?.closeDrawers()
    }

    fun makeRevealOptions(view: View?): Bundle? {
        if (view == null) return null
        // The clip reveal starts at the view's top-left corner and spans its measured size, so an
        // unmeasured view gives 0 by 0; a null view yields no options bundle.
        return ActivityOptions.makeClipRevealAnimation(view, 0, 0, view.measuredWidth, view.measuredHeight).toBundle()
    }

    /** Removes the home items whose server id (label) is serverId. */
    fun removeAppFromGrid(serverId: String) {
        val actions = HomeItemActions(this)
        // Pages may hold null slots, which are skipped; every desktop item whose label equals
        // serverId is removed, so duplicates all go.
        for (page in pageItems.getItemsByPage()) {
            for (item in page) {
                if (item != null && serverId == item.label) {
                    actions.removeHomeItem(item)
                }
            }
        }
        // Dock cells whose tag is not a LauncherItem are skipped; a match is removed from the dock
        // view and deleted from the store.
        for (cell in dock.allCells) {
            val item = cell.tag as? LauncherItem ?: continue
            if (serverId == item.label) {
                dock.removeView(cell)
                pageItems.deleteItem(item, true)
            }
        }
    }

    /** Index 0 removes the item; index 1 uninstalls a user app, or shows a system app's info. */
    override fun onRemoveClick(item: LauncherItem, index: Int) {
        if (index == 0) {
            HomeItemActions(this).handleRemoveClick(item)
            return
        }
        // Without a package name, index 1 does nothing.
        val packageName = item.packageName ?: return
        // A failed lookup, such as a package no longer installed, counts as system, so the
        // app-details settings page opens instead of the uninstaller.
        val system = try {
            val info = requireContext().packageManager.getApplicationInfo(packageName, 0)
            info.flags and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (e: Exception) {
            true
        }
        if (!system) {
            val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true)
            // Started from the activity with request code 1, so the result is delivered to the
            // activity rather than to this fragment's onActivityResult.
            requireActivity().startActivityForResult(intent, 1)
        } else {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for WIDGET_REQUEST that carries data adds a widget; cancels and other
        // request codes are ignored.
        if (requestCode == WIDGET_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            DesktopOptionsListener(this).addWidgetFromIntent(data)
        }
    }

    /** Holds the live launcher page. */
    class Launcher(@JvmField val fragment: HomeFragment)

    companion object {
        /**
         * The id of this launcher's widget host and the request code for widget results.
         */
        const val WIDGET_HOST_ID = 1024
        const val WIDGET_REQUEST = 9848

        /**
         * These lateinit statics are set in onCreateView; reading one before the first view throws
         * UninitializedPropertyAccessException.
         */
        lateinit var desktop: Desktop
        lateinit var dock: Dock
        lateinit var pageItems: HomeDbHelper
        lateinit var db: HomeDbHelper
        lateinit var appDrawerController: AppDrawerController

        @JvmField
        var instance: HomeFragment? = null
        @JvmField
        var homeFragment: HomeFragment? = null
        @JvmField
        var itemOptionView: ItemOptionView? = null
        @JvmField
        var groupPopup: GroupPopupView? = null
        @JvmField
        var appWidgetHost: LauncherWidgetHost? = null
        @JvmField
        var appWidgetManager: AppWidgetManager? = null
        @JvmField
        var itemHolder: AllowedAppsPopup? = null
        @JvmField
        var groupHolder: AllowedAppsPopup3? = null
        @JvmField
        var widgetHolder: DraggablePopupMenu? = null
        @JvmField
        var folderHolder: AllowedAppsPopup3? = null
        @JvmField
        var returnToHomePage: AllowedAppsPopup4? = null
        @JvmField
        var rootView: View? = null
        @JvmField
        var homeModel: HomeDbHelper? = null
        @JvmField
        val companion = this

        fun getHomeFragment(): HomeFragment? = homeFragment

        fun getPages(): Desktop = desktop

        /**
         * instance!! throws NullPointerException before any view exists; each call wraps the
         * fragment in a new Launcher.
         */
        fun getLauncher(): Launcher = Launcher(instance!!)
    }
}
