/*
 * Builds Ktor URLs from strings or from other builders, and reads screen size values from an
 * Android context. urlOf(builder) builds from a fresh builder filled by copyFrom rather than from
 * the caller's builder. The screenHeight and screenWidth functions cast the context to Activity,
 * so they need an Activity context, and they subtract system bar insets unless includeSystemBars
 * is true.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.WindowInsets
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.takeFrom
import io.ktor.util.appendAll

public fun urlBuilderOf(urlString: String): URLBuilder {
    val builder = URLBuilder()
    builder.takeFrom(urlString)
    return builder
}

public fun urlOf(urlString: String): Url {
    return urlBuilderOf(urlString).build()
}

public fun urlOf(builder: URLBuilder): Url {
    val copy = URLBuilder()
    copy.copyFrom(builder)
    return copy.build()
}

public fun dpToPx(context: Context, dp: Int): Float {
    // Scales by display density, so at density 2.75 a value of 16 dp gives 44.0 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}

public fun screenHeight(context: Context, includeSystemBars: Boolean): Int {
    // Any non-Activity context throws ClassCastException here.
    val metrics = (context as Activity).windowManager.currentWindowMetrics
    if (includeSystemBars) {
        return metrics.bounds.height()
    }
    // Bar insets are counted even while the bars are hidden, so a 2400 px tall window with a 100
    // px top bar and a 48 px bottom bar gives 2252.
    val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
    return metrics.bounds.height() - insets.top - insets.bottom
}

/** Maps the screen layout size to 1 (small), 2 (normal or large), 3 (extra large) or 0 (undefined). */
public fun screenSizeCategory(context: Context): Int {
    // The mask keeps only the size bits of screenLayout before matching.
    return when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
        Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
        Configuration.SCREENLAYOUT_SIZE_NORMAL, Configuration.SCREENLAYOUT_SIZE_LARGE -> 2
        Configuration.SCREENLAYOUT_SIZE_XLARGE -> 3
        else -> 0
    }
}

public fun screenWidth(context: Context, includeSystemBars: Boolean): Int {
    val metrics = (context as Activity).windowManager.currentWindowMetrics
    if (includeSystemBars) {
        return metrics.bounds.width()
    }
    val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
    return metrics.bounds.width() - insets.left - insets.right
}

public fun URLBuilder.copyFrom(url: URLBuilder) {
    protocol = url.protocol
    host = url.host
    port = url.port
    encodedPathSegments = url.encodedPathSegments
    encodedUser = url.encodedUser
    encodedPassword = url.encodedPassword
    // A new ParametersBuilder is filled so that the two builders do not share one parameter set,
    // and later edits to one do not show in the other.
    encodedParameters = ParametersBuilder().apply { appendAll(url.encodedParameters) }
    encodedFragment = url.encodedFragment
    trailingQuery = url.trailingQuery
}
