/*
 * Combines a small single-value source type with wish-list Compose UI and link-mapping helpers.
 * Subclasses of BaseSingle supply subscribeActual. subscribe runs it and turns every non-fatal
 * failure into a NullPointerException, blockingGet waits on a BlockingObserver for the delivered
 * value, and subscribeOn pairs the source with a scheduler in a SubscribeOn wrapper. The companion
 * holds helpers that keep no state: two composables draw a WishListProduct as a card or an undo
 * bar, two mappers turn nullable link fields into a ModelMapperResult with either a link object or
 * error messages, and one function reweights a Typeface.
 */
package app.product3

import android.content.res.Configuration
import android.graphics.Typeface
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
import androidx.compose.material3.V1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.mapping.validation.ModelMapperResult
import app.blocking.BlockingObserver
import app.buttons.AppTextButton
import address.form.ComposeWrapper
import app.components.BffExternalLinkData
import app.components.BffInternalLinkData
import app.components.BffInternalLinkPage
import app.components.BffOverlayLinkData
import app.content.ProductListPage14
import app.deferred.BlockingConsumer
import app.deferred.SubscribeOn
import app.theme.DesignSystem
import app.support.LoadingIndicator
import app.support.RewardComposables
import app.support.SourceImage
import app.theme.toColorValue
import app.theme.toColoredTextStyle
import app.util.ResultSubscriber
import app.validation.Preconditions
import app.wishlist.WishListProduct
import java.util.NoSuchElementException

/**
 * Callers go through subscribe or blockingGet rather than calling subscribeActual directly, so
 * that thrown exceptions get the wrapping shown below.
 */
abstract class BaseSingle {
    /**
     * Implementations deliver their result to the given observer; anything they throw is caught
     * and rewrapped by subscribe.
     */
    abstract fun subscribeActual(observer: SingleObserver)

    /**
     * Blocks the caller until the observer holds a result, and returns it as a non-null Any.
     */
    fun blockingGet(): Any {
        val observer = BlockingObserver(1)
        try {
            // Goes through subscribe, so a failure inside subscribeActual normally arrives here
            // already as a NullPointerException and leaves by the first catch unchanged.
            subscribe(BlockingConsumer(observer, 0))
        } catch (exception: NullPointerException) {
            throw exception
        } catch (exception2: Throwable) {
            // Fatal throwables are rethrown as they are; any other throwable is thrown again as a
            // NullPointerException whose cause is the original.
            ResultSubscriber.rethrowIfFatal(exception2)
            NullPointerException("subscribeActual failed").apply {
                initCause(exception2)
                throw this
            }
        }
        // A null result becomes NoSuchElementException, which keeps the non-null return type true.
        return observer.blockingGet() ?: throw NoSuchElementException()
    }

    /**
     * Callers see at most one non-fatal exception type: NullPointerException passes through
     * untouched, and anything else is wrapped in one after being reported.
     */
    fun subscribe(observer: SingleObserver) {
        try {
            subscribeActual(observer)
        } catch (exception: NullPointerException) {
            throw exception
        } catch (exception2: Throwable) {
            // The fatal check runs before reporting, so reportUncaught is only given throwables
            // that rethrowIfFatal let through.
            ResultSubscriber.rethrowIfFatal(exception2)
            RewardComposables.reportUncaught(exception2)
            NullPointerException("Actually not, but can't throw other exceptions due to RS").apply {
                initCause(exception2)
                throw this
            }
        }
    }

    /**
     * Returns a wrapper around this source and the scheduler; nothing is subscribed here.
     */
    fun subscribeOn(scheduler: Scheduler?): SubscribeOn {
        // A null scheduler fails here with the message "scheduler is null" instead of failing
        // later inside SubscribeOn.
        Preconditions.requireNonNull(scheduler, "scheduler is null")
        return SubscribeOn(this, scheduler)
    }

    companion object {
        /**
         * Product card with a like button; while [isDimmed] the content is faded
         * and a loading indicator is shown over the image.
         */
        @JvmStatic
        @Composable
        fun ProductCard(
            product: WishListProduct,
            isDimmed: Boolean,
            onLikeButtonClicked: () -> Unit,
            onProductCardClicked: () -> Unit
        ) {
            val colors = DesignSystem.colors()
            val dp = DesignSystem.dimens()
            val ts = DesignSystem.typography()
            // The fade is applied to each child separately rather than to the outer Box, so
            // elements without their own alpha modifier stay fully opaque.
            val alpha = if (isDimmed) 0.5f else 1.0f
            val containerModifier = Modifier
                .fillMaxWidth()
                .background(colors.cardBackground.toColorValue(), RectangleShape)

            Box(
                modifier = containerModifier,
                contentAlignment = Alignment.Center
            ) {
                // The whole column takes card clicks; the like button is declared after it in the
                // same Box, so it is drawn on top and takes clicks on its own square.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { onProductCardClicked() },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(dp.large)
                    )
                    Box(
                        modifier = Modifier
                            .padding(top = dp.small)
                            .alpha(alpha)
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The fixed 230.dp height with ContentScale.Fit keeps every product image
                        // inside the same box while preserving its aspect ratio, so cards line up.
                        SourceImage(
                            product.imageSourcePath,
                            product.imageContentDescription,
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp)
                                .height(230.dp),
                            contentScale = androidx.compose.ui.layout.ContentScale.Fit
                        )
                        // The indicator is centred over the image area and shown only while
                        // dimmed.
                        if (isDimmed) {
                            Box(
                                modifier = Modifier
                                    .size(dp.indicatorSize)
                                    .align(Alignment.Center)
                            ) {
                                LoadingIndicator()
                            }
                        }
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dp.medium)
                    )
                    Text(
                        text = product.cFragranceName,
                        style = ts.title.toColoredTextStyle(),
                        color = colors.textPrimary.toColorValue(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.alpha(alpha).padding(bottom = dp.tiny)
                    )
                    Text(
                        text = product.name,
                        style = ts.body.toColoredTextStyle(),
                        color = colors.textPrimary.toColorValue(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.alpha(alpha).padding(bottom = dp.tiny)
                    )
                    // A single price is shown unless a non-zero originalPrice exceeds price. For
                    // example, original 20.0 and price 15.0 give a decorated "$20.00" beside
                    // "$15.00" in the accent colour, while original 15.0 and price 15.0, or
                    // original 0.0, give just "$15.00".
                    when {
                        // The negated comparison also sends a NaN price or original price to the
                        // single-price branch, since any comparison with NaN is false.
                        product.originalPrice == 0.0 ||
                                !(product.originalPrice > product.price) -> {
                            // String.format uses the default locale, so the decimal separator can
                            // be a comma, while the "$" prefix is always literal.
                            Text(
                                text = "$${String.format("%.2f", product.price)}",
                                style = ts.priceStyle.toColoredTextStyle(),
                                color = Color.a,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth().alpha(alpha),
                                fontWeight = p1.x_2.i
                            )
                            Spacer(
                                modifier = Modifier
                                    .height(dp.tiny)
                            )
                        }
                        else -> {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Previous price, decorated, next to the current price
                                Text(
                                    text = "$${String.format("%.2f", product.originalPrice)}",
                                    style = ts.priceStyle.toColoredTextStyle(),
                                    color = Color.a,
                                    textDecoration = w1.l_2.d,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier.padding(end = dp.small).alpha(alpha)
                                )
                                Text(
                                    text = "$${String.format("%.2f", product.price)}",
                                    style = ts.priceStyle.toColoredTextStyle(),
                                    color = colors.accent.toColorValue(),
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier.alpha(alpha)
                                )
                            }
                            // This spacer matches the one in the single-price branch, so both
                            // layouts leave the same gap below the price.
                            Spacer(
                                modifier = Modifier
                                    .height(dp.tiny)
                            )
                        }
                    }

                    // The promotion line is left out completely when the message is empty, rather
                    // than drawn as an empty Text.
                    if (product.promotionMessage.length > 0) {
                        Text(
                            text = product.promotionMessage,
                            style = ts.priceStyle.toColoredTextStyle(),
                            color = colors.accent.toColorValue(),
                            textAlign = TextAlign.Center,
                            modifier = Modifier.alpha(alpha),
                            fontWeight = p1.x_2.i
                        )
                    }
                    Spacer(
                        modifier = Modifier
                            .height(dp.section)
                    )
                    V1_2.f(
                        Modifier.fillMaxWidth().height(2.dp),
                        2.dp,
                        colors.divider.toColorValue()
                    )
                }
                // The modifiers in order place a square of size dp.section at the top-end corner,
                // inset by dp.small. Because clickable comes after size, the tap area is just that
                // square.
                Box(
                    modifier = Modifier
                        .alpha(alpha)
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.TopEnd)
                        .align(Alignment.TopEnd)
                        .padding(top = dp.small, end = dp.small)
                        .size(dp.section)
                        .clickable { onLikeButtonClicked() }
                ) {
                    // Always draws the heart_empty drawable, whatever the product's state, with a
                    // localized content description.
                    Image(
                        painter = painterResource(R.drawable.heart_empty),
                        contentDescription = ComposeWrapper.strings().likeButtonDescription(),
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }

        /**
         * Bar with the undo label, the product's undo title and an undo button.
         */
        @JvmStatic
        @Composable
        fun UndoBar(
            product: WishListProduct,
            isDimmed: Boolean,
            onUndoButtonClicked: () -> Unit
        ) {
            val colors = DesignSystem.colors()
            val dp = DesignSystem.dimens()
            val ts = DesignSystem.typography()
            // SpaceEvenly matters little here because the weighted column takes all the width the
            // button leaves.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.undoBackground.toColorValue(), RectangleShape)
                    .padding(vertical = dp.small),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text column take the remaining width, so the button keeps
                // its natural size at the end of the row.
                Column(
                    modifier = Modifier.weight(1f).padding(start = dp.medium)
                ) {
                    Text(
                        text = ComposeWrapper.strings().undoLabel(),
                        style = ts.priceStyle.toColoredTextStyle(),
                        color = colors.textPrimary.toColorValue(),
                        fontWeight = p1.x_2.i
                    )
                    Text(
                        text = product.productUndoTitle,
                        style = ts.caption.toColoredTextStyle(),
                        color = colors.textPrimary.toColorValue()
                    )
                }
                // Kotlin's uppercase() uses the root locale, so the label's casing does not depend
                // on the device language.
                AppTextButton(
                    ComposeWrapper.strings().undoButton().uppercase(),
                    isDimmed,
                    modifier = Modifier.padding(end = dp.tiny),
                    onClick = { onUndoButtonClicked() }
                )
            }
        }

        /**
         * Checks the two required fields in order and reports only the first one missing; for
         * example, with both uid and contentTypeId null the errors are just "Missing Internal Link
         * Uid". The image source and description default to empty strings, while overlayId stays
         * nullable.
         */
        @JvmStatic
        fun parseInternalLink(
            uid: String?,
            contentTypeId: String?,
            productImageSource: String?,
            productImageDescription: String?,
            overlayId: String?
        ): ModelMapperResult {

            if (uid == null)
                return ModelMapperResult(null, listOf("Missing Internal Link Uid"))
            if (contentTypeId == null)
                return ModelMapperResult(null, listOf("Missing Internal Link ContentTypeId"))
            return ModelMapperResult(
                BffInternalLinkPage(
                    uid,
                    contentTypeId,
                    productImageSource ?: "",
                    productImageDescription ?: "",
                    overlayId
                ),
                emptyList()
            )
        }

        /**
         * Maps a link by its type string, giving either a link object with no errors or a null
         * value with one error message.
         */
        @JvmStatic
        fun parseLink(
            linkType: String?,
            linkTitle: String?,
            externalHref: String?,
            internalLinks: List<*>,
            contentfulPage: ProductListPage14?
        ): ModelMapperResult {
            if (linkType == null)
                return ModelMapperResult(null, listOf("Missing Link Type"))
            // String when branches use exact equality, so both the spaced and hyphenated forms are
            // accepted but case is not folded; "External Link" reaches the else branch.
            when (linkType) {
                "external link", "external-link" -> {
                    // External links and overlays both need an href and report the same "Missing
                    // Href Type" message when it is null, while the link title falls back to an
                    // empty string.
                    if (externalHref == null)
                        return ModelMapperResult(null, listOf("Missing Href Type"))
                    return ModelMapperResult(
                        BffExternalLinkData(linkTitle ?: "", externalHref), emptyList()
                    )
                }
                "external overlay", "external-overlay" -> {
                    if (externalHref == null)
                        return ModelMapperResult(null, listOf("Missing Href Type"))
                    return ModelMapperResult(
                        BffOverlayLinkData(linkTitle ?: "", externalHref), emptyList()
                    )
                }
                "internal link", "internal-link" -> {
                    // Only the first internal link is inspected. An empty list gives null, and a
                    // first element that is not a BffInternalLinkPage makes the cast throw.
                    val link = (internalLinks.firstOrNull()) as BffInternalLinkPage?
                    var categoryPicker: String? = null
                    // Only a link to the given page picks up that page's first category
                    if (link != null && link.uid == contentfulPage?.id)
                        // Takes the first categoryId of the page's categoryPicker, and stays null
                        // if the picker is missing or empty.
                        categoryPicker =
                            contentfulPage?.categoryPicker?.firstOrNull()?.categoryId
                    // Internal links need no href; a missing one becomes an empty string, and the
                    // full internalLinks list is passed on, not only the first element.
                    return ModelMapperResult(
                        BffInternalLinkData(
                            internalLinks, linkTitle ?: "", externalHref ?: "", categoryPicker
                        ),
                        emptyList()
                    )
                }
                else -> {
                    return ModelMapperResult(null, listOf("Link Type did not match"))
                }
            }
        }

        @JvmStatic
        fun adjustedTypeface(
            configuration: Configuration,
            originalTypeface: Typeface?
        ): Typeface? {
            // A null result means the caller should keep its original typeface unchanged.
            val fontWeightAdjustment = configuration.fontWeightAdjustment
            // Int.MAX_VALUE is the platform's value for an undefined adjustment, and 0 means no
            // change, so neither needs a new typeface.
            if (fontWeightAdjustment == Int.MAX_VALUE || fontWeightAdjustment == 0 ||
                originalTypeface == null
            ) {
                return null
            }
            // The adjusted weight is clamped to 1..1000, the range Typeface.create accepts. For
            // example, weight 400 with adjustment 300 gives 700, weight 900 with 300 gives 1200,
            // which is clamped to 1000, and weight 100 with -300 is clamped to 1. Italic style is
            // carried over from the original.
            return Typeface.create(
                originalTypeface,
                (originalTypeface.weight + configuration.fontWeightAdjustment)
                    .coerceIn(1, 1000),
                originalTypeface.isItalic
            )
        }
    }
}
