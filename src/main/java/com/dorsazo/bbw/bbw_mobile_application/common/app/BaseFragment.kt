/*
 * Provides a generic base for data-bound fragments. It inflates and holds the binding, keeps at
 * most one positive/negative alert on screen (including a connectivity variant that can open
 * system settings), and shows the in-app review prompt at most once per instance. The review
 * helper exists only between onActivityCreated and onDetach, so review calls outside that window
 * do nothing. startTracking walks the visible rows each time scrolling goes idle and switches
 * per-row listeners on the home or wallet adapter. The other helpers handle touch-area expansion,
 * window width, slide-left launches and store-locator analytics.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.app

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet
import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsTracker
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil
import com.dorsazo.bbw.bbw_mobile_application.common.ui.fragments.PositiveNegativeDialogFragment
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppReviewFlowHelper
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.HomeModuleAdapter
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.rewards.ui.WalletRewardsAdapter
import com.alvenia.libs.foundationkit.utils.LBFAndroidUtils

/**
 * Subclasses choose the binding type T, and binding stays null until bindAndInflateView runs.
 */
abstract class BaseFragment<T : ViewDataBinding>: Fragment() {

    private val tag: String = javaClass.simpleName

    @JvmField
    protected var binding: T? = null

    /**
     * Read from the application object on first access, not when the fragment is constructed.
     */
    protected val analyticsTracker: AnalyticsTracker by lazy { BBWApplication.application.analyticsTracker }

    /**
     * Set only after the helper has actually shown the dialog, so a call made while the helper is
     * null can succeed later.
     */
    private var appReviewDialogShown = false

    private var appReviewFlowHelper: AppReviewFlowHelper? = null

    // <editor-fold desc = Alert Dialog>
    protected var alertDialogFragment: PositiveNegativeDialogFragment? = null

    /**
     * If the helper is null, nothing is shown and the flag stays false.
     */
    fun displayAppReviewDialog() {
        if (!appReviewDialogShown) {
            appReviewFlowHelper?.let {
                it.showInAppReviewDialog()
                appReviewDialogShown = true
            }
        }
    }

    /**
     * The defaults call getString, so the fragment must be attached whenever they are used.
     */
    @JvmOverloads
    fun displayConnectivityErrorMessageAlert(
            message: String? = null,
            positiveButton: String = getString(android.R.string.ok),
            settingButton: String = getString(R.string.view_settings)) {

        val connectivityMonitor = BBWApplication.application.connectivityMonitor

        // Does nothing while a connection is available.
        if (!connectivityMonitor.isConnectionAvailable()) {
            val isAirplaneModeOn = connectivityMonitor.isAirplaneModeOn

            // A non-empty caller message wins; otherwise the airplane-mode state picks the text.
            // For example, message "" with airplane mode on gives airplane_mode_error.
            val errorMessage = when {
                !message.isNullOrEmpty() -> {
                    message
                }

                isAirplaneModeOn -> {
                    getString(R.string.airplane_mode_error)
                }

                else -> {
                    getString(R.string.mobile_data_error)
                }
            }

            // One listener serves both buttons and is told apart later by the clicked view. The
            // airplane flag is captured now and is not read again on click.
            val settingsClickListener = View.OnClickListener { view ->
                onSettingsButtonClicked(this, isAirplaneModeOn, view)
            }

            // The settings label goes on the negative button, which is the one
            // onSettingsButtonClicked treats as the settings action.
            displayMessageAlert(
                    null,
                    errorMessage,
                    negativeTitle = settingButton,
                    positiveTitle = positiveButton,
                    positiveListener = settingsClickListener,
                    negativeListener = settingsClickListener)
        }
    }

    private fun onSettingsButtonClicked(fragment: BaseFragment<*>, isAMOn: Boolean, view: View) {
        // Only the negative button launches an intent; a positive click just reaches the dismiss
        // below.
        if (view == fragment.alertDialogFragment?.binding?.dialogBtnNegative) {
            try {
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // With airplane mode on, the airplane-mode screen opens; otherwise the general
                // settings screen opens.
                intent.action = if (isAMOn) Settings.ACTION_AIRPLANE_MODE_SETTINGS else Settings.ACTION_SETTINGS
                fragment.startActivity(intent)
            } catch (exception: Exception) {
                // A failed launch is only logged, and the dialog is still dismissed below.
                AppPerformanceReporter.instance.logException(exception, null, false)
            }
        }

        fragment.dismissMessageAlertDialog()
    }

    fun displayMessageAlert(
            title: String?,
            message: String?,
            positiveTitle: String,
            negativeTitle: String?,
            positiveListener: View.OnClickListener,
            negativeListener: View.OnClickListener?) {

        // show() commits a fragment transaction, which throws IllegalStateException after state is
        // saved; that case is logged instead of crashing.
        try {
            val args = Bundle()
            args.putString("EXTRA_TITLE", title)
            args.putString("EXTRA_MESSAGE", message)
            args.putString("EXTRA_POSITIVE_BUTTON_TITLE", positiveTitle)
            args.putString("EXTRA_NEGATIVE_BUTTON_TITLE", negativeTitle)

            // Dismissing the previous alert first keeps only one alert shown.
            alertDialogFragment?.dismissAllowingStateLoss()
            alertDialogFragment = PositiveNegativeDialogFragment.newInstance(args)
            alertDialogFragment?.setListener(positiveListener, negativeListener)
            // Using the child manager ties the dialog to this fragment's lifecycle.
            alertDialogFragment?.show(childFragmentManager, "ERROR_FRAGMENT_TAG")
        } catch (exception: IllegalStateException) {
            AppPerformanceReporter.instance.logException(exception, null, false)
        }
    }

    fun dismissMessageAlertDialog() {
        alertDialogFragment?.dismissAllowingStateLoss()
    }
    // </editor-fold>

    override fun onDetach() {
        super.onDetach()
        // Dropped here so the helper built from the activity is not kept after detach.
        appReviewFlowHelper = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The helper is built from the host activity, and only when one is present.
        activity?.let { appReviewFlowHelper = AppReviewFlowHelper(it) }
    }

    /**
     * Visibility is recomputed only when a scroll settles to idle, so rows are not checked before
     * the first scroll stops.
     */
    protected fun startTracking(recyclerView: RecyclerView, layoutManager: LinearLayoutManager,
                              adapter: RecyclerView.Adapter<*>,
                              isFromHome: Boolean) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                super.onScrollStateChanged(view, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        updateVisibleItems(layoutManager, view, adapter,
                                isFromHome)
                    }
                }
            }
        })
    }
    private fun updateVisibleItems(layoutManager: LinearLayoutManager, recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, isFromHome: Boolean) {
        // On an empty list both positions are RecyclerView.NO_POSITION.
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        updateVisibleViewHolders(firstPosition, lastPosition, layoutManager, recyclerView, adapter, isFromHome)
    }
    private fun updateVisibleViewHolders(firstPosition: Int, lastPosition: Int, layoutManager: LinearLayoutManager, recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, isFromHome: Boolean) {
        if (firstPosition <= lastPosition) {
            for (index in firstPosition..lastPosition) {
                val viewObject = layoutManager.findViewByPosition(index)
                // Positions without a bound holder are skipped.
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(index) ?: continue
                // A null view yields 0, so that holder is disabled.
                val percentCompleted = computeVisiblePercentage(viewObject)
                // For example, 120 of 200 px visible gives 60 and enables the holder; exactly 50.0
                // also enables it.
                if (percentCompleted >= 50.0) {
                    // If the adapter is not the expected type, the safe cast makes this a no-op.
                    if (isFromHome) (adapter as? HomeModuleAdapter)?.updateViewHolderListener(viewHolder) else (adapter as? WalletRewardsAdapter)?.updateViewHolderListener(viewHolder)
                } else {
                    if (isFromHome) (adapter as? HomeModuleAdapter)?.disableViewHolderListener(viewHolder) else (adapter as? WalletRewardsAdapter)?.disableViewHolderListener(viewHolder)
                }
            }
        }
    }

    private fun computeVisiblePercentage(view: View?): Double {
        val visibleRect = Rect()
        view?.let { item ->
            item.getLocalVisibleRect(visibleRect)
            val height = visibleRect.height()
            // Gives the visible share of the measured height. With a measuredHeight of 0 the
            // result is NaN or Infinity, which disables or enables the holder respectively.
            return height.toDouble() / item.measuredHeight * 100
        }
        return 0.0
    }

    fun getModulePosition(viewPosition: Int, entryPoint: String): String {
        var itemPosition = viewPosition
        // The match is case-insensitive. For example, viewPosition 5 from home returns "2"; any
        // other entry point returns "5".
        if (entryPoint.isNotEmpty() && entryPoint.equals(getString(R.string.from_home), true)) {
            // Home positions are shifted back by 4 and made 1-based
            itemPosition -= 4
            itemPosition++
        }
        return itemPosition.toString()
    }

    protected fun bindAndInflateView(inflater: LayoutInflater, @LayoutRes resource: Int, container: ViewGroup?): View? {
        // The view is not attached to the container; the caller returns the root, which is null if
        // no binding was made.
        binding = DataBindingUtil.inflate(inflater, resource, container, false)
        return binding?.root
    }

    /**
     * Increase Touch Area - Called when we need to increase the touch area of our views
     *
     */
    fun increaseTouchArea(mTouchTargetView: View?) {
        mTouchTargetView?.let { view ->
            view.parent?.let {
                // The parent is cast to View and expanded by the pixel offset of bbw_size_100dp.
                LBFAndroidUtils.expandTouchArea(it as View, view, resources.getDimensionPixelOffset(R.dimen.bbw_size_100dp))
            }
        }
    }

    protected fun getWindowWidth(): Double {
        // Requires an attached activity, because a null result fails the non-null cast to
        // WindowManager.
        val windowManager = activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val size = Point()
        defaultDisplay.getSize(size)
        // Width in pixels as reported by getSize for the default display.
        return size.x.toDouble()
    }
    /**
     * Updates when we detect a back pressed in the fragment
     *
     * @return True/False - whether we should propagate the back press or not
     */
    fun shouldHandleBackPress(): Boolean {
        // Always true in this class.
        return true
    }

    fun startSlideLeftActivity(intent: Intent) {
        // The transition is overridden after the launch so it applies to it, and it is skipped
        // when there is no activity.
        intent.putExtra("EXTRA_ANIMATION_FLAG", 229)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
    }

    fun startActivityForResultSlideLeft(intent: Intent, resultCode: Int) {
        intent.putExtra("EXTRA_ANIMATION_FLAG", 229)
        // The resultCode argument is passed as the request code.
        startActivityForResult(intent, resultCode)
        activity?.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
    }

    /**
     * Add analytics when called
     */
    fun analyticsStoreLocator(){
        val attributeSet = AnalyticsAttributeSet()
        attributeSet.add("Tab", getString(R.string.analytics_store_loc_tapped))
        // Both the event name and the Tab attribute identify a store-locator tap.
        analyticsTracker.trackCustomEvent("Nav Tab Selected", attributeSet)
    }

    /**
     * Starts the store landing activity
     *
     */
    fun startStoreLandingActivity() {
        // The analytics event is logged before navigation starts.
        analyticsStoreLocator()
        RouterUtil.startActivity(activity, "ACTIVITY_STORE", null, 2)
    }

    companion object

}
