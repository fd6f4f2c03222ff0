/*
 * Shows a full-screen loading view and works out where the app was launched from and any deep
 * path, then waits for navigation events from the view model and routes to login, the dashboard or
 * the benefit showcase before finishing itself. A deep path comes from a "localytics_in_app" URI
 * or from intent extras, and the referring parameters delivered to the listener built in
 * scheduleNavigation can replace it later. With a deep path, routing happens directly; without
 * one, scheduleNavigation waits for that listener or a 10 s timeout. Any route is deferred until
 * the activity is resumed, kept in pendingRouterKey and pendingBundle, and replayed in
 * onPostResume.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowInsets
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.dorsazo.bbw.R
import com.dorsazo.bbw.bbw_mobile_application.common.app.BBWApplication
import h4.PerformanceMonitor
import j4.Navigator
import org.json.JSONException
import com.dorsazo.bbw.bbw_mobile_application.common.viewmodel.ViewModelProviderFactory as AppViewModelFactory
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import u4.ActivitySplashBinding
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel.SplashActivityViewModel as SplashViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

  private lateinit var binding: ActivitySplashBinding
  /**
   * Passed on as EXTRA_DEEP_PATH. Null or empty means there is none, which sends navigation
   * through scheduleNavigation.
   */
  private var deepPath: String? = null
  /**
   * Route saved by navigateWhenResumed while the activity is not resumed. A later call made before
   * resuming overwrites it together with pendingBundle.
   */
  private var pendingRouterKey: String? = null
  private var pendingBundle: Bundle? = null
  /**
   * Read from the "app_shortcut" extra. When true, the launch is not tracked as a push, and
   * dashboard routing with a deep path leaves out EXTRA_PUSH_NOTIFICATION.
   */
  private var fromAppShortcut = false

  /**
   * Null until scheduleNavigation runs. It is kept so onNewIntent can pass the same listener
   * again.
   */
  private var branchInitListener: jh.b_2.g_2? = null
  private var timeoutHandler: Handler? = null

  private val viewModel by viewModels<SplashViewModel> { AppViewModelFactory(BBWApplication.getInstance()) }

  init {
    // Runs during construction, so the flag is already set before BaseActivity's onCreate runs.
    setSessionCheckEnabled(false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel.setActive(true)

    setToolbarEnabled(false)

    binding = ActivitySplashBinding.inflate(layoutInflater)

    setContentView(binding.root)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
    } else {
      @Suppress("DEPRECATION")
      window.setFlags(
          WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN
      )

    }



    var handled = false
    val deepLinkData = intent.data
    // Only a URI with this host supplies a deep path. Any other URI leaves deepPath null, and
    // because data is non-null, the extras branch below is skipped as well.
    if (deepLinkData?.host == "localytics_in_app") {
      val path = deepLinkData?.getQueryParameter("path")
      val supPath = deepLinkData?.getQueryParameter("sub-path")
      deepPath = viewModel.buildDeepPath(path, supPath)
    }

    // The extras of a launch without an address (a push or an app shortcut) mark it as handled,
    // even if "path" is absent. A launch by address keeps the deep path read from its URI, whatever
    // extras it also carries.
    val p_Data = intent.extras
    if (p_Data != null && deepLinkData == null) {
      val path = p_Data.getString("path")
      val supPath = p_Data.getString("sub-path")
      fromAppShortcut = p_Data.getBoolean("app_shortcut")
      deepPath = viewModel.buildDeepPath(path, supPath)

      if (!fromAppShortcut) {
        // The let yields "None" when deepPath is null or empty, and the deep path itself
        // otherwise.
        analytics().trackLaunchSource("Push", deepPath.let { if (it.isNullOrEmpty()) "None" else deepPath })
        PerformanceMonitor.getInstance().setAttribute("launchType", "push")
      }
      handled = true
    }

    // Both plain launches and URI launches are tagged "normal" here. The listener in
    // scheduleNavigation may later change the tag to "branch".
    if (!handled) {
      PerformanceMonitor.getInstance().setAttribute("launchType", "normal")
    }

    setupBaseObservers()

    jh.b_2.A(true)

    // The observer is attached last, after deepPath and fromAppShortcut are set, so each handler
    // reads the final launch data.
    viewModel.navigationEvents().observe(this) { handleNavigationEvent(it) }
  }

  override fun onDestroy() {
    // Dropping the pending fallback runnable stops it from navigating after the activity is gone.
    timeoutHandler?.removeCallbacksAndMessages(null)
    viewModel.setActive(false)
    viewModel.navigationEvents().removeObservers(this)
    viewModel.release()
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent) {
    // The new intent is stored first, so every read of intent after this point sees the new
    // launch.
    setIntent(intent)
    super.onNewIntent(intent)
    branchInitListener?.let { jh.b_2.A0(this).c(it).b() }
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    analytics().trackScreenView("Splash/Loading Screen")
  }

  override fun onPostResume() {
    super.onPostResume()
    // Announce loading text using TalkBack
    val accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (accessibilityManager.isEnabled) {
      binding.loadingView.post {
        binding.loadingView.announceForAccessibility(
            getString(R.string.loading_text_content_description)
        )
      }
    }
    // Replays a route that navigateWhenResumed deferred. launchRouter then finishes the activity,
    // so the route runs at most once.
    pendingRouterKey?.takeIf { it.isNotEmpty() }?.let { launchRouter(it, pendingBundle) }
  }

  override fun onResume() {
    BBWApplication.getInstance().inBackground = false
    super.onResume()
  }

  private fun handleNavigationEvent(it: SplashViewModel.NavigationEvent) {
    when (it) {
      SplashViewModel.NavigationEvent.NAVIGATE_TO_LOGIN -> navigateToLogin()
      SplashViewModel.NavigationEvent.NAVIGATE_TO_DASHBOARD_SCREEN -> navigateToDashboard()
      SplashViewModel.NavigationEvent.NAVIGATE_TO_APP_BENEFIT -> navigateToAppBenefit()
      SplashViewModel.NavigationEvent.END_START_UP_MOMENT -> onStartupComplete()
      SplashViewModel.NavigationEvent.ROOTED_DEVICE -> showRootedDeviceDialog()
    }
  }

  private fun navigateToAppBenefit() {
    // With no deep path, routing waits for the listener or the timeout in scheduleNavigation. With
    // a deep path, it goes straight to navigateWhenResumed.
    if (deepPath.isNullOrEmpty()) {
      scheduleNavigation("ACTIVITY_BENEFIT_SHOWCASE")
      return
    }

    val params = Bundle()
    params.putString("EXTRA_DEEP_PATH", deepPath)
    navigateWhenResumed("ACTIVITY_BENEFIT_SHOWCASE", params)
  }

  private fun navigateToDashboard() {
    if (deepPath.isNullOrEmpty()) {
      scheduleNavigation("ACTIVITY_DASHBOARD")
      return
    }

    // If deep path available navigate to deepPath (Push Notification)
    val params = Bundle()
    params.putString("EXTRA_DEEP_PATH", deepPath)
    if(!fromAppShortcut) {
      params.putBoolean("EXTRA_PUSH_NOTIFICATION", true)
    }
    navigateWhenResumed("ACTIVITY_DASHBOARD", params)
  }

  private fun navigateToLogin() {
    val bundle = Bundle()

    // Launched from an app shortcut
    if(fromAppShortcut){
      bundle.putBoolean("app_shortcut", true)
    }

    bundle.putInt("EXTRA_STATE", 1009)
    if (deepPath.isNullOrEmpty()) {
      scheduleNavigation("ACTIVITY_LOGIN", bundle)
    } else {
      deepPath?.let { bundle.putString("EXTRA_DEEP_PATH", it) }
      navigateWhenResumed("ACTIVITY_LOGIN", bundle)
    }
  }

  private fun onStartupComplete() {
    PerformanceMonitor.getInstance().endStartupMoment()
  }

  private fun showRootedDeviceDialog() {
    analytics().trackState("Rooted Device Detection")
    showAlertDialog(
        null,
        getString(R.string.rooted_device_message),
        getString(android.R.string.ok),
        null,
        { _->
          dismissAlertDialog()
          // Closes this activity and the ones below it in the task, so the app does not continue
          // after the dialog.
          finishAffinity()
        },
        null
    )
  }

  /**
   * Example: an event that arrives while the activity is paused only stores the route, and
   * onPostResume launches it once the activity is resumed.
   */
  private fun navigateWhenResumed(routerKey: String, bundle: Bundle?) {
    if (lifecycle.currentState != Lifecycle.State.RESUMED) {
      pendingRouterKey = routerKey
      pendingBundle = bundle
      return
    }
    launchRouter(routerKey, bundle)
  }

  private fun launchRouter(routerKey: String, bundle: Bundle?) {
    Navigator.navigate(this, routerKey, bundle, 1, false)
    // The splash finishes right after the route is started, so it does not stay behind the new
    // screen.
    finish()
  }

  private fun scheduleNavigation(routerKey: String, bundle: Bundle = Bundle()) {
    val fallbackBundle = bundle
    val branchRouterKey = routerKey

    // The timeout path marks the route as a push but adds no deep path.
    val fallbackRunnable = Runnable {
      fallbackBundle.putBoolean("EXTRA_PUSH_NOTIFICATION", true)
      navigateWhenResumed(branchRouterKey, fallbackBundle)
    }

    jh.b_2.R().K0(0)
    jh.b_2.R().G0(3000)

    branchInitListener = jh.b_2.g_2 { referringParams, branchError ->
      timeoutHandler?.removeCallbacks(fallbackRunnable)
      if (branchError == null) {
        val isDeferredDeepLink = referringParams?.let {
          try {
            // getBoolean throws JSONException when the key is missing or not a boolean. That case
            // is logged and treated as false.
            it.getBoolean("+clicked_branch_link")
          } catch (e: JSONException) {
            PerformanceMonitor.getInstance().logException(e)
            false
          }
        } ?: false

        if (isDeferredDeepLink) {
          PerformanceMonitor.getInstance().setAttribute("launchType", "branch")
          val path = jh.b_2.R().S().optString("path")
          val supPath = jh.b_2.R().S().optString("sub-path")
          val channel = jh.b_2.R().S().optString("~channel")
          // optString returns "" for a missing key. Example: path "a" with sub-path "b" gives
          // "a|b"; path "a" with an empty sub-path gives "a"; an empty path gives null whatever
          // the sub-path.
          deepPath = if (path.isEmpty()) null else if (supPath.isEmpty()) path else "$path|$supPath"
          if (deepPath.isNullOrEmpty())
            analytics().trackLaunchSource(channel, "None")
          else
            analytics().trackLaunchSource(channel, deepPath)
        }
      }
      // When there was no error and the link was not clicked, deepPath keeps its earlier value,
      // which was null or empty when scheduleNavigation started.
      if (!deepPath.isNullOrEmpty()) fallbackBundle.putString("EXTRA_DEEP_PATH", deepPath)
      fallbackBundle.putBoolean("EXTRA_PUSH_NOTIFICATION", true)
      // The flag is set on every listener route, whether or not a push started the launch.
      navigateWhenResumed(branchRouterKey, fallbackBundle)
    }

    // Navigate anyway if the session callback does not arrive in time
    timeoutHandler = Handler(Looper.getMainLooper())
    // Fallback if the listener never fires: after 10000 ms (10 s) the saved route runs anyway,
    // with EXTRA_PUSH_NOTIFICATION set but no deep path. When the listener does fire, even at once
    // from the session start below, it removes this runnable first, so only one of the two paths
    // navigates.
    timeoutHandler?.postDelayed(fallbackRunnable, 10000)

    // The cast only narrows the nullable field that was just assigned. The fallback is already
    // posted by this point, so a callback that fires at once can still remove it.
    jh.b_2.A0(this)
        .c(branchInitListener as jh.b_2.g_2)
        .a()
  }
}
