/*
 * Renders a screen driven by an EmailZipComponent and the large home cards, and turns motion
 * easing theme attributes into interpolators. ImageCard reads the component's zip code and child
 * slot, hands any shown ModalDialogComponent to a helper, and builds a Scaffold whose body is
 * drawn by ScreenContent. LargeOrStandardCard dispatches on the card subtype; promo cards go
 * through StatusContent, which chooses a layout from the first promotion's type. Each branch
 * builds a StandardCard or LargePriceCard model, wraps the callbacks in remembered action objects
 * and hands everything to a HomeComposables section. resolveMotionEasing reads a theme attribute
 * and returns the default, a loaded interpolator resource, or a PathInterpolator built from
 * cubic-bezier(...) or path(...) text with the help of isFunctionCall and parseControlPoint.
 */
package app.support

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Path
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.basket.ui.ScreenContent
import app.confirmation.EmailZipComponent
import app.modal.ModalDialogComponent
import app.components.LargeCardPromo
import app.components.LargeCardThematic
import app.components.SessionSnapshot
import app.content.LargeCard
import app.cards.LargePriceCard
import app.cards.LargePromoPriceCardSubInfo
import app.cards.StandardCard
import app.cards.StandardCardSubInfo
import androidx.compose.runtime.MutableState
import app.gesture.PathNode
import app.ui.bindings.ComposeFunctionAdapter
import app.compose3.DefaultCardAction
import app.compose3.EventForwarder
import app.util.ButtonShowcase
import app.util.TextFormatter
import app.util2.ChildSlot
import app.theme.DesignSystem
import java.util.regex.Pattern
import ui.header.HeaderComponents

// The passed modifier is applied to the screen's Scaffold.
@Composable fun ImageCard(component: EmailZipComponent, causesAndValidationFields: Modifier = Modifier) {
    val context = LocalContext.current
    val consentHelper = com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2(context, 5)
    val keyboardController = LocalSoftwareKeyboardController.current

    val zipCode = TextFormatter.rememberObservedState(component.zipCode)
    val slotState = TextFormatter.rememberObservedState(component.childContext.childSlot)
    val focusManager = LocalFocusManager.current
    // Unchecked cast: if the observed slot value is not a ChildSlot, this throws
    // ClassCastException.
    val slot = slotState.value as ChildSlot
    val child = slot.child

    // A slot with no active child gives no dialog. Otherwise the child's instance must be a
    // ModalDialogComponent or null, because the nullable cast throws for any other type.
    val dialog = if (child == null) {
        null
    } else {
        child.instance as ModalDialogComponent?
    }

    if (dialog != null) {
        com.bumptech.glide.f_2.c(dialog)
    }

    val color = DesignSystem.getTextColorsLocal1().getBackgroundBase()

    // innerPadding from the Scaffold keeps the body clear of the top bar. The top bar and the body
    // both receive the same component.
    Scaffold(
        modifier = causesAndValidationFields,
        topBar = { ScreenContent.TopBar(component) },
        containerColor = DesignSystem.spacingDp1(color),
    ) { innerPadding ->
        ScreenContent.renderContent(Modifier.padding(innerPadding), component, keyboardController, zipCode, focusManager, consentHelper)
    }
}

/**
 * Draws a LargeCardPromo. The first promotion's type picks either a large price card in the
 * rewards section or a standard card in the primary section. The executor is wrapped in an
 * EventForwarder, and onDetailClick is either wrapped with the card or passed straight through.
 */
@Composable
fun StatusContent(
    causesAndValidationFields: Modifier,
    modalCard: LargeCardPromo,
    layout: androidx.compose.ui.layout.I_2,
    cardState: MutableState<*>,
    executor: (Any?, Any?, Any?, Any?) -> Unit,
    onDetailClick: (Any?, Any?, Any?) -> Unit,
) {
    // Nothing is drawn when there are no promotions or when the first one has no type. Only the
    // first promotion picks the layout, even though the whole list goes into the price card.
    val type = modalCard.promotions.firstOrNull()?.type
    if (type != null) {
        val promotions = modalCard.promotions
        val link = modalCard.link
        // Ordinal 1 gives the price card, 0 or 2 give the standard card, and 3 draws nothing. Any
        // other ordinal throws NoWhenBranchMatchedException.
        when (type.ordinal) {
            1 -> {
                val first = promotions.firstOrNull()
                val topInfo = ButtonShowcase.toButtonModel(modalCard)
                // A missing headline becomes empty text, and a missing link gives an empty label
                // and URL. The other promotion fields stay nullable.
                val priceCard = LargePriceCard(
                    topInfo,
                    LargePromoPriceCardSubInfo(
                        first?.headline ?: "",
                        first?.description,
                        false,
                        promotions,
                        first?.priceText,
                        first?.disclaimer,
                        link?.label ?: "",
                        link?.url ?: "",
                    )
                )
                // Keyed on executor, so the forwarder is rebuilt only when that callback changes.
                // The detail adapter is rebuilt when either priceCard or onDetailClick changes.
                val primaryAction = remember(executor) { EventForwarder(5, executor) }
                val detailAction = remember(priceCard, onDetailClick) { ComposeFunctionAdapter(priceCard, onDetailClick, 1) }
                HomeComposables.RewardsCtaSection(causesAndValidationFields, priceCard, layout, cardState, primaryAction, detailAction)
            }
            0, 2 -> {
                val topInfo = ButtonShowcase.toButtonModel(modalCard)
                val title = promotions.firstOrNull()?.title
                val description = promotions.firstOrNull()?.description
                val priceText = promotions.firstOrNull()?.priceText
                val disclaimer = promotions.firstOrNull()?.disclaimer
                val standardCard = StandardCard(
                    topInfo,
                    StandardCardSubInfo(title, description, priceText, disclaimer, link?.label ?: "", link?.url ?: "", null, null, null)
                )
                val primaryAction = remember(executor) { EventForwarder(4, executor) }
                // Unkeyed, so the same DefaultCardAction is kept for as long as this branch stays
                // in composition.
                val standardAction = remember { DefaultCardAction(1) }
                // Passes false for the flag that the thematic path in LargeOrStandardCard sets to
                // true. onDetailClick is passed on unwrapped.
                HomeComposables.PrimaryCtaSection(causesAndValidationFields, standardCard, false, layout, cardState, primaryAction, standardAction, onDetailClick)
            }
            3 -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * Chooses the card by runtime subtype. LargeCardPromo is delegated to StatusContent,
 * LargeCardThematic becomes a standard card, and SessionSnapshot becomes a price card. Any other
 * LargeCard draws nothing.
 */
@Composable fun LargeOrStandardCard(
    modifier: Modifier,
    largeCard: LargeCard,
    layout: androidx.compose.ui.layout.I_2,
    cardState: MutableState<*>,
    onPrimaryCTAClick: (Any?, Any?, Any?, Any?) -> Unit,
    onStandardCardPrimaryCTAClick: (Any?, Any?, Any?, Any?) -> Unit,
    onDetailCTAClicked: (Any?, Any?, Any?) -> Unit,
    onSignInTapped: () -> Unit,
) {
    when(largeCard) {

        is LargeCardPromo -> {
            StatusContent(modifier, largeCard, layout, cardState, onPrimaryCTAClick, onDetailCTAClicked)
        }

        is LargeCardThematic -> {
            // A thematic card has no link, so the label and URL are both empty strings. The
            // caption, style background and parsed text colour fill the three slots that the promo
            // standard card leaves null.
            val btn = ButtonShowcase.toButtonModel(largeCard)
            val be = largeCard.style
            val color2 = ButtonShowcase.parseTextColor(largeCard)
            val str1 = largeCard.title

            val str2 = largeCard.subtitle
            val str3 = ""
            val str4 = be.background

            val standard = StandardCard(btn, StandardCardSubInfo(str1, str2, null, null, str3, str3, largeCard.caption, str4, color2))
            val primaryAction = remember(onPrimaryCTAClick) { EventForwarder(1, onPrimaryCTAClick) }
            // Unlike the promo path, the secondary action here also forwards a caller callback
            // instead of using a DefaultCardAction.
            val standardAction = remember(onStandardCardPrimaryCTAClick) { EventForwarder(2, onStandardCardPrimaryCTAClick) }
            HomeComposables.PrimaryCtaSection(modifier, standard, true, layout, cardState, primaryAction, standardAction, onDetailCTAClicked)
        }
        is SessionSnapshot -> {
            // Built like the ordinal-1 promo card, with three differences: it uses the first
            // promotion's title (no empty fallback) instead of its headline, passes true where
            // that card passes false, and reads the link from the snapshot.
            val promotions = largeCard.promotions
            val first = promotions.firstOrNull()
            val btn2 = ButtonShowcase.toButtonModel(largeCard)
            val link = largeCard.link
            val termsUrl = link?.url ?: ""
            val buttonLabel = link?.label ?: ""
            val priceCard = LargePriceCard(
                btn2,
                LargePromoPriceCardSubInfo(first?.title, first?.description, true, promotions, first?.priceText, first?.disclaimer, buttonLabel, termsUrl)
            )
            val primaryAction = remember(onPrimaryCTAClick) { EventForwarder(3, onPrimaryCTAClick) }
            // The adapter gets 0 here where the promo price card passes 1.
            val detailAction = remember(priceCard, onDetailCTAClicked) { ComposeFunctionAdapter(priceCard, onDetailCTAClicked, 0) }
            HomeComposables.RewardsCtaSection(modifier, priceCard, layout, cardState, primaryAction, detailAction)
        }

        else -> {}
    }
}

/**
 * Parses value[i] and accepts only 0 to 1 inclusive. For example, "0.4" returns 0.4f and "1.2"
 * throws IllegalArgumentException. Non-numeric text fails inside toFloat with
 * NumberFormatException.
 */
fun parseControlPoint(i: Int, value: Array<String>): Float {
    val parsed = value[i].toFloat()
    if (parsed < 0.0f || parsed > 1.0f) {
        val iae = IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $parsed")
        throw iae
    }
    return parsed
}


/**
 * Checks only the outer shape. "path(M0 0)" with name "path" matches, while "paths(M0 0)" does
 * not, because the prefix includes the opening bracket. The text inside the brackets is not
 * checked.
 */
fun isFunctionCall(function: String, functionName: String): Boolean {
    val prefix = "$functionName("
    return function.startsWith(prefix) && function.endsWith(")")
}


/**
 * Returns defaultIntFlags unless the theme attribute resolves and its TypedValue type is 16. In
 * that case the value's data is returned instead.
 */
fun resolveIntAttr(context: Context, genericProvider: Int, defaultIntFlags: Int): Int {
    var impIntFlags = defaultIntFlags
    val tv = HeaderComponents.resolveThemeAttr(context, genericProvider)
    tv?.let { typedValue ->
        if (typedValue.type == 16) {
            impIntFlags = typedValue.data
        }
    }
    return impIntFlags
}

/**
 * An attribute that doesn't resolve returns defaultValue, and a resolved value whose type is not 3
 * throws. Otherwise the value's string text decides how the interpolator is made.
 */
fun resolveMotionEasing(context: Context, genericProvider: Int, defaultValue: Interpolator): TimeInterpolator {
    val typedValue = TypedValue()
    val interpolator: Interpolator
    val success: Boolean = context.theme.resolveAttribute(genericProvider, typedValue, true)
    if (!success) {
        return defaultValue
    } else if (typedValue.type != 3) {
        val iae: IllegalArgumentException = IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
        throw iae
    } else {
        val easing = typedValue.string.toString()
        val isString = isFunctionCall(easing, "cubic-bezier") || (isFunctionCall(easing, "path"))
        // Text that is neither cubic-bezier(...) nor path(...) is treated as a resource reference
        // and loaded by its resourceId.
        if (!(isString)) {
            return AnimationUtils.loadInterpolator(
                context, typedValue.resourceId
            )
        } else if (isFunctionCall(easing, "cubic-bezier")) {
            // Strips "cubic-bezier(" and the final bracket, then splits on commas. For example,
            // "cubic-bezier(0.4,0,0.2,1)" gives ["0.4","0","0.2","1"]: x1, y1, x2, y2 in that
            // order.
            val cubicBezier = Pattern.compile(",")
                .split(easing.substring("cubic-bezier".length + 1, easing.length - 1))
            // Exactly four parts are required. "cubic-bezier(0.4,0,1)" splits into 3 and throws.
            if (cubicBezier.size == 4) {
                val controlX1 = parseControlPoint(
                    0,
                    cubicBezier
                )
                val controlY1 = parseControlPoint(
                    1,
                    cubicBezier
                )
                val controlX2 = parseControlPoint(
                    2,
                    cubicBezier
                )
                val controlY2 = parseControlPoint(
                    3,
                    cubicBezier
                )
                interpolator = PathInterpolator(
                    controlX1,
                    controlY1,
                    controlX2,
                    controlY2
                )
                return interpolator
            } else {
                val iae: IllegalArgumentException =
                    IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + cubicBezier.size)
                throw iae
            }
        } else if (isFunctionCall(easing, "path")) {
            // Strips "path(" and ")" to get the path data, which is parsed into nodes and copied
            // into a new, empty Path.
            val pathData = easing.substring(
                "path".length + 1, easing.length - 1
            )
            val path: Path = Path()
            val nodes = DesignUtils.parsePathData(pathData)
            // Only failures while copying are wrapped, with the path data in the message and the
            // original exception as cause. Errors from parsePathData happen before the try and are
            // not wrapped.
            try {
                PathNode.copyPath1(nodes, path)
            } catch (runtimeException: RuntimeException) {
                val parseException: RuntimeException =
                    RuntimeException("Error in parsing $pathData", runtimeException)
                throw parseException
            }
            return PathInterpolator(path)
        } else {
            val iae: IllegalArgumentException =
                IllegalArgumentException("Invalid motion easing type: $easing")
            throw iae
        }
    }
}
