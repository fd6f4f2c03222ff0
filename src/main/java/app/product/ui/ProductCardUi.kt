/*
 * Renders wish-list product tiles in Compose and holds a few unrelated helpers. ProductCard stacks
 * a like button over a clickable column of image, name, fragrance, price and promotion text,
 * dimming its content to half opacity and overlaying a spinner while isSelected is true.
 * UndoProductButton shows a tile with a header, the product's undo title and a button.
 * parseBannerStyle maps a style string plus three colour strings into BffColorData.
 * loaderClassLoader finds or starts a named thread once and caches its context class loader in two
 * top-level fields, all under the function's lock.
 */
package app.product.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import android.graphics.Typeface
import android.os.Looper
import android.util.Log
import app.theme.AppTheme
import app.support.LoadingIndicator
import app.home.compose.SourceImage
import androidx.compose.ui.res.painterResource as drawablePainter
import app.loader.LoaderThread
import app.theme.toColor
import app.theme.toTextStyle
import app.wishlist.WishListProduct
import app.components.BffColorData
import app.theme.DesignSystem
import app.components.AppConfig
import app.strings.AppStrings
import buttons.PrimaryButton

/**
 * Two layers share one Box: the content column fills the tile, and the like button is drawn after
 * it, so it sits on top and takes taps in its corner before the card's click handler. Neither
 * click handler is switched off while isSelected is true; only the look changes.
 */
@Composable
fun ProductCard(
    product: WishListProduct,
    isSelected: Boolean,
    onLikeButtonClicked: () -> Unit,
    onProductCardClicked: () -> Unit,
    modifier: Modifier,
) {

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.divider.toColor()),
        contentAlignment = Alignment.Center
    ) {
        // The 1 dp gap at the end and bottom lets the divider colour show as grid lines
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 1.dp, bottom = 1.dp)
                .background(AppTheme.colors.surface.toColor())
                .clickable { onProductCardClicked() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.padding(AppTheme.spacing.small),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(AppTheme.spacing.large))

                // Product Image
                Box(
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.small)
                        .alpha(if (isSelected) 0.5f else 1f)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The image is capped at 150 dp tall and scaled uniformly to fit without
                    // cropping; wrapContentSize lets it take less than the full box, and align
                    // centres it.
                    SourceImage(
                        product.imageSourcePath,
                        product.imageContentDescription,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = AppTheme.spacing.small, end = AppTheme.spacing.small)
                            .align(Alignment.Center)
                            .height(150.dp),
                        contentScale = ContentScale.Fit
                    )

                    // Progress indicator over the image while selected
                    if (isSelected) {
                        // Drawn after the image inside the same Box, so the spinner lies over it;
                        // because it sits inside the half-opacity box, it is dimmed as well.
                        Box(
                            modifier = Modifier
                                .size(AppTheme.spacing.extraLarge)
                                .align(Alignment.Center)
                        ) {
                            LoadingIndicator()
                        }
                    }
                }

                Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

                // Product Details
                Text(
                    text = product.name,
                    modifier = Modifier
                        .alpha(if (isSelected) 0.5f else 1f)
                        .padding(bottom = AppTheme.spacing.extraSmall),
                    color = AppTheme.colors.textPrimary.toColor(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.titleSmall.toTextStyle()
                ) // Product Name

                Text(
                    text = product.cFragranceName,
                    modifier = Modifier
                        .alpha(if (isSelected) 0.5f else 1f)
                        .padding(bottom = AppTheme.spacing.extraSmall),
                    color = AppTheme.colors.textPrimary.toColor(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodySmall.toTextStyle()
                ) // Fragrance Name

                // The sale layout needs a non-zero original price above the current one. Example:
                // originalPrice 40.0 and price 29.5 give a struck-out "$40.00" beside "$29.50" in
                // the accent colour. originalPrice 0.0, or 25.0 with price 25.0, falls through to
                // the single bold regular price.
                if (product.originalPrice != 0.0 && product.originalPrice > product.price) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "$${String.format("%.2f",product.originalPrice)}",
                            modifier = Modifier
                                .padding(end = AppTheme.spacing.small)
                                .alpha(if (isSelected) 0.5f else 1f),
                            color = Color.Black,
                            textDecoration = TextDecoration.LineThrough,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.labelLarge.toTextStyle()
                        ) // Strike-Through Price
                        Text(
                            text = "$${String.format("%.2f", product.price)}",
                            modifier = Modifier.alpha(if (isSelected) 0.5f else 1f),
                            color = AppTheme.colors.textAccent.toColor(),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.labelLarge.toTextStyle()
                        ) // Sale Price
                    }
                    // Both price branches end with the same small spacer, so the gap before the
                    // promotion text is equal either way.
                    Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                } else {
                    Text(
                        text = "$${String.format("%.2f", product.price)}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(if (isSelected) 0.5f else 1f),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.labelLarge.toTextStyle()
                    ) // Regular Price
                    Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                }

                // An empty message skips the Text entirely, so no padding or height is reserved
                // for it.
                if (product.promotionMessage.isNotEmpty()) { // Promotion Message
                    Text(
                        text = product.promotionMessage,
                        modifier = Modifier
                            .alpha(if (isSelected) 0.5f else 1f)
                            .padding(horizontal = AppTheme.spacing.small),
                        color = AppTheme.colors.textAccent.toColor(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.labelLarge.toTextStyle()
                    )
                }
            }
        }

        // Like button in the top end corner
        Box(
            modifier = Modifier
                .alpha(if (isSelected) 0.5f else 1f)
                .align(Alignment.TopEnd)
                .padding(top = AppTheme.spacing.small, end = AppTheme.spacing.small)
                .size(AppTheme.spacing.large)
                .clickable { onLikeButtonClicked() }
        ) {
            // The icon fills the spacing.large square of its Box, and its accessibility
            // description comes from the current string set.
            Image(
                painter = drawablePainter(2131231022),
                contentDescription = AppStrings.current().likeButtonDescription(),
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
fun UndoProductButton(
    product: WishListProduct,
    isSelected: Boolean,
    onUndoButtonClicked: () -> Unit,
    modifier: Modifier,
) {


    // SpaceEvenly splits the leftover height equally around the text block and the button. The
    // fixed 75 dp spacer above the header and the 75 dp bottom padding on the button count toward
    // the measured height, so in a short cell they use up most of that spare room.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVariant.toColor())
            .padding(vertical = AppTheme.spacing.small, horizontal = AppTheme.spacing.medium),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header and title are grouped in their own Column, so SpaceEvenly spaces them as one
        // block against the button.
        Column {
            Spacer(modifier = Modifier.height(75.dp))
            Text(
                text = AppStrings.current().undoHeader(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary.toColor(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.labelLarge.toTextStyle()
            )
            Text(
                text = product.productUndoTitle,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary.toColor(),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleMedium.toTextStyle()
            ) // Product Title
        }
        // The label is upper-cased with Kotlin's locale-invariant uppercase(). isSelected is
        // handed straight to PrimaryButton, and the click is wrapped in a lambda that forwards to
        // onUndoButtonClicked.
        PrimaryButton(
            AppStrings.current().undoLabel().uppercase(),
            isSelected,
            modifier = Modifier.padding(top = AppTheme.spacing.large, bottom = 75.dp),
            onClick = { onUndoButtonClicked() }
        ) // Undo Button
    }
}

fun parseBannerStyle(
    rawConfig: String?,
    text: String?,
    background: String?,
    textButton: String?
): BffColorData {
    // lowercase() makes the match case-insensitive, so "Dark-Background-Light-Text" picks
    // DARK_BACKGROUND_LIGHT_TEXT. Null, empty or any other value gives a null style, while the
    // three colour strings are passed on as given, nulls included.
    val bannerConfigStyle = when (rawConfig?.lowercase()) {
        "light-background-dark-text" -> AppConfig.LIGHT_BACKGROUND_DARK_TEXT
        "dark-background-light-text" -> AppConfig.DARK_BACKGROUND_LIGHT_TEXT
        else -> null
    }
    return BffColorData(bannerConfigStyle, text, background, textButton)
}

@JvmField
var cachedClassLoader: ClassLoader? = null

/**
 * Remembers the thread found or started by an earlier lookup; once it is set, later calls skip the
 * thread-group search and only re-read its class loader.
 */
@JvmField
var loaderThread: Thread? = null

/**
 * Returns the context class loader of the "GmsDynamite" thread in the "dynamiteLoader"
 * thread group, creating and starting that thread if it does not exist yet. The result is cached.
 */
@Synchronized
fun loaderClassLoader(): ClassLoader? {
    // A non-null cached loader short-circuits everything else. A null one, from a failed lookup or
    // a thread whose loader is null, makes each call run the lookup again. @Synchronized on a
    // top-level function holds the lock of the file's class, so concurrent callers run this body
    // one at a time.
    if (cachedClassLoader == null) {
        var thread = loaderThread
        var loader: ClassLoader? = null
        if (thread == null) {
            // The search starts from the main thread's group, reached through the main Looper's
            // thread; a null group skips the search and leaves the thread null.
            val threadGroup = Looper.getMainLooper().thread.threadGroup
            if (threadGroup != null) {
                // Locks the Void class object, a process-wide monitor shared with any other code
                // that locks the same class, so the find-or-create of the group and thread does
                // not overlap with such code.
                synchronized(Void::class.java) {
                    try {
                        val groupCount = threadGroup.activeGroupCount()
                        val groups = arrayOfNulls<ThreadGroup>(groupCount)
                        // enumerate fills the array with subgroups of the main thread's group,
                        // nested ones included, and stops at the array's length.
                        threadGroup.enumerate(groups)
                        var group: ThreadGroup? = null
                        for (i in 0 until groupCount) {
                            if ("dynamiteLoader" == groups[i]!!.name) {
                                group = groups[i]
                                break
                            }
                        }
                        if (group == null) {
                            // Creating the group under the main thread's group lets the next
                            // search find it by name.
                            group = ThreadGroup(threadGroup, "dynamiteLoader")
                        }
                        val threadCount = group.activeCount()
                        val threads = arrayOfNulls<Thread>(threadCount)
                        group.enumerate(threads)
                        for (i in 0 until threadCount) {
                            // The first thread with the loader name ends the search, and that
                            // existing thread is reused instead of starting another.
                            if ("GmsDynamite" == threads[i]!!.name) {
                                thread = threads[i]
                                break
                            }
                        }
                        if (thread == null) {
                            val newThread = LoaderThread(group, "GmsDynamite")
                            thread = newThread
                            // The context class loader is cleared before start(), so the value
                            // read below is null unless it is set on that thread afterwards, and a
                            // null result is not cached.
                            newThread.contextClassLoader = null
                            newThread.start()
                        }
                    } catch (e: SecurityException) {
                        // A SecurityException from enumerating or creating stops the search and is
                        // only logged; thread keeps whatever was found before the throw, possibly
                        // null.
                        Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                    }
                }
            }
            // Stored even when null, so a failed search is repeated on the next uncached call.
            loaderThread = thread
        }
        val current = thread
        if (current != null) {
            // Reads under the thread object's own monitor, which orders the read with any code
            // that sets the loader while holding that monitor; a SecurityException leaves loader
            // null.
            synchronized(current) {
                try {
                    loader = current.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                }
            }
        }
        cachedClassLoader = loader
    }
    return cachedClassLoader
}

/**
 * Implementations receive either a failure with an integer reason, or the retrieved Typeface with
 * a flag for whether it arrived synchronously.
 */
abstract class TypefaceRequestCallback {
    abstract fun onTypefaceRequestFailed(reason: Int)

    abstract fun onTypefaceRetrieved(typeface: Typeface, synchronous: Boolean)
}
