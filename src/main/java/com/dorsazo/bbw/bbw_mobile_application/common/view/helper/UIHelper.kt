package com.dorsazo.bbw.bbw_mobile_application.common.view.helper

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic

/**
 * Process-wide cache of window size in pixels; a value of 0 means not yet measured, so a real zero
 * size is measured again on every call.
 */
object UIHelper {

    /**
     * Volatile so a size written on one thread is seen by others; two threads may both measure,
     * and the last write wins.
     */
    @Volatile
    private var cachedWindowWidth: Int = 0
    @Volatile
    private var cachedWindowHeight: Int = 0

    /**
     * Method to get value in pixels from context and dp size
     * @param dp Float value for dp size
     * @param ctx Context
     * @return Float value in pixels for the given dip value
     */
    fun getPixelFromDips(dp: Float, ctx: Context): Float {
        val resources = ctx.resources
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    @JvmStatic
    fun getWindowWidth(context: Context): Int {
        // Once cached, the width never changes, even after rotation or a window resize.
        if (cachedWindowWidth != 0) {
            return cachedWindowWidth
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display?.getSize(size)
        cachedWindowWidth = size.x
        return cachedWindowWidth
    }

    @JvmStatic
    fun updateScreenBrightness(activity: FragmentActivity?, setFullBrightness: Boolean) {
        if (activity == null) return
        val currentScreenFullBrightness = isScreenHasFullBrightness(activity)
        // Skips the window update when the current state already matches the request.
        if ((currentScreenFullBrightness && setFullBrightness) || (!setFullBrightness && !currentScreenFullBrightness)) {
            // screen brightness is already what we want, nothing to change
            return
        }
        val layoutParams = activity.window.attributes
        // 1.0 forces maximum brightness; -1 hands brightness back to the user or system
        // preference.
        layoutParams.screenBrightness = when (setFullBrightness) {
            true -> 1.0f
            else -> -1f
        }
        activity.window.attributes = layoutParams
    }

    fun isScreenHasFullBrightness(activity: FragmentActivity) = when {
        // A finishing activity is reported as not at full brightness.
        activity.isFinishing -> false
        else -> activity.window.attributes.screenBrightness >= 1f
    }

    @JvmStatic
    fun getScaledHeight(originalHeight: Int, originalWidth: Int, finalWidth: Int): Int {
        // Example: a 400x200 original has ratio 2.0, so a final width of 300 gives a height of
        // 150. An original height of 0 gives an infinite ratio and a result of 0.
        val aspectRatio = originalWidth / originalHeight.toDouble()
        return (finalWidth / aspectRatio).toInt()
    }

    /**
     * Method to build the user agent from the application name and version
     * @param context Context
     * @param applicationName Name of the application
     */
    fun getUserAgent(context: Context, applicationName: String): String {
        var packageVersion: String
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageVersion = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            packageVersion = "?"
        }
        // Format is "name/version (Linux;Android release) ExoPlayerLib/2.14.0"; the version is "?"
        // when the package cannot be found.
        return applicationName + "/" + packageVersion + " " + "(Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.14.0"
    }

    fun getWindowHeight(context: Context): Int {
        if (cachedWindowHeight != 0) {
            return cachedWindowHeight
        }
        // Returns 0 without caching when no WindowManager is available, so a later call retries.
        val windowManager: WindowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return 0
        val display = windowManager.defaultDisplay
        val size = Point()
        display?.getSize(size)
        cachedWindowHeight = size.y
        return cachedWindowHeight
    }

    fun isItemViewLarge(itemView: View?, recyclerViewHeight: Int): Boolean {
        // Integer percentage of the list height taken by the item; a null item counts as 0. A list
        // height of 0 throws.
        val visibilityInPercent = itemView?.let { (it.height * 100) / recyclerViewHeight } ?: 0
        return visibilityInPercent >= 80
    }

    /**
     * The method calculates the percentage of visibility of a view within a recycler view
     * @param viewItem The view for which we want to find the percentage of visibility
     * @param recViewValues The top and bottom positions of the recycler view
     * @param itemViewValues The top and bottom positions of the item view
     * @return an integer value representing the percentage of visibility of the view, with 0
     * returned when the view is null.
     */
    fun getVisiblePercentage(viewItem: View?, recViewValues: Pair<Int, Int>, itemViewValues: Pair<Int, Int>): Int {
        return when {
            viewItem == null -> 0
            // An item reaching the list's bottom edge is measured from its top down to that edge;
            // otherwise it is measured from the list's top down to its bottom.
            itemViewValues.second >= recViewValues.second -> {
                val itemVisibleHeight = recViewValues.second - itemViewValues.first
                (itemVisibleHeight * 100) / viewItem.height
            }
            else -> {
                val itemVisibleHeight = itemViewValues.second - recViewValues.first
                (itemVisibleHeight * 100) / viewItem.height
            }
        }
    }

    fun getSizeInDp(sizeInPixel: Int, displayMetricsScale: Float): Int {
        // Rounds to the nearest whole number by adding 0.5 before truncating; this multiplies by
        // the scale, so 10 at scale 2.5 gives 25.
        return (sizeInPixel * displayMetricsScale + 0.5f).toInt()
    }
}
