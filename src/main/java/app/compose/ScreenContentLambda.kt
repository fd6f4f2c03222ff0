/*
 * Acts as a three-argument function whose integer kind picks which screen fragment to draw,
 * casting captured, and for some kinds the first argument, to the type that fragment needs. Most
 * branches draw UI and then return Unit. Kinds 6, 7 and 8 return a Modifier instead. Kinds 15 to
 * 20, except 19, hand off to private render helpers that also return Unit. Callbacks are mostly
 * built inside remember, keyed on the captured object, so a new handler is made only when that
 * instance changes. Each kind must be paired with the right captured type, or the cast fails with
 * ClassCastException.
 */
package app.compose

import account.AccountHandler
import accountactions.AccountActionLambda
import actions.ClickAction
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.G0_2
import androidx.compose.foundation.text.selection.H0_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.foundation.text.selection.q0_2
import androidx.compose.foundation.text.v0
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import appbar.AppBarActionIcon
import app.birthday.AppBarActionItem
import banner.MessageBanner
import buttons.PrimaryButton
import app.cart.BasketBase
import cart.BasketLinkHandler
import cart.BasketUiState
import app.ratings.ReviewLabel
import components.ComponentCardItem
import components.DemoChildContent
import components.DemoComponentList
import components.ReviewsContent
import components.WebViewContent
import melrivo.DemoChild
import app.melrivo.DemoScreen
import demo.DemoSettings
import demohandlers.DemoScreenAction
import designsystem.AccountActionButton
import designsystem.AccountHeader
import designsystem.AccountOptions
import designsystem.AccountSummary
import app.support.AppText
import app.theme.AppTheme
import designsystem.HyperlinkText
import designsystem.InputField
import app.support.LoadingIndicator
import designsystem.drawablePainter
import footnote.Footnote
import guestactions.GuestCloseIcon
import guestactions.GuestScreenAction
import app.guesthome.LoyaltyOverlayComponent
import listitems.OptionRow
import dalnetro.InitialLoadSucceeded
import app.dalnetro.DalneTroComponent
import magnifier.MagnifierFactory
import measure.MinSizeLayout
import menu.MenuItem
import menurender.MenuItemIcons
import menurender.MenuItemLabel
import navigation.ChildEntry
import overlay.CloseButtonSemantics
import app.tokens.AppColors as Palette
import reviewmodel.ReviewTag
import app.demo.ProductDetailComponent
import reviews.SemanticsBlock
import shop.ShopSection
import shopfooter.ShopFooter
import app.strings.appStrings
import textselection.MagnifierCenter
import app.theme.LocalColors
import app.theme.LocalSpacing
import app.theme.LocalTypography
import theme.composeColor
import app.account2.WebViewComponent
import java.util.Locale

/** Content lambdas of several screens, selected by [kind] and working on [captured]. */
class ScreenContentLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Picks the branch by kind. Depending on the branch, p1 carries a PaddingValues, a Modifier, a
     * Color or a ChildEntry, and it is cast to the type that branch expects.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val component = captured as DalneTroComponent
                // The two handlers over the same component differ only in the integer they carry.
                // Keying remember on component rebuilds both when a different component instance
                // arrives.
                val onFirstAction = remember(component) { DalneTroAction(component, 0) }
                val onSecondAction = remember(component) { DalneTroAction(component, 1) }
                ShopFooter(Modifier.fillMaxWidth(), onFirstAction, onSecondAction)
            }

            1 -> {
                // The full-size loading column is drawn only while another page is expected. With
                // hasNextPage false, this branch draws nothing.
                if ((captured as InitialLoadSucceeded).hasNextPage) {
                    Column(
                        modifier = Modifier.fillMaxSize().background(composeColor(LocalColors.current.background)),
                    ) {
                        LoadingIndicator()
                    }
                }
            }

            2 -> {
                Column(
                    modifier = Modifier.padding(horizontal = LocalSpacing.current.small),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val message = appStrings().linkedMessage
                    val linkStyle = LocalTypography.current.body.copy(color = Palette.Gray700.color)
                    val basket = captured as BasketBase
                    // The handler is keyed on the basket, so recompositions with the same basket
                    // reuse it and a new basket instance gets a fresh one.
                    val onLinkClick = remember(basket) { BasketLinkHandler(basket, 8) }
                    HyperlinkText(text = message, style = linkStyle, onLinkClick = onLinkClick)
                    AppText(
                        appStrings().secondaryMessage,
                        style = LocalTypography.current.body.copy(color = Palette.Gray700.color),
                    )
                }
                // The spacer follows the column rather than sitting inside it, so its height is
                // added after both texts and their spacing.
                Spacer(modifier = Modifier.height(252.dp).fillMaxWidth())
            }

            3 -> {
                val basket = (captured as BasketUiState).basket
                // A null basket, or one with enableCheckout false, shows no banner.
                if (basket != null && basket.enableCheckout) {
                    MessageBanner(appStrings().checkoutNotice)
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val onValueChange = captured as (String) -> Unit
                val modifier = Modifier.padding(
                    start = AppTheme.spacing.small,
                    end = AppTheme.spacing.small,
                    top = AppTheme.spacing.large,
                )
                // Remembered with no keys, so the same interaction source survives every
                // recomposition of this branch.
                val interactionSource = remember { MutableInteractionSource() }
                // The click handler wraps the same onValueChange that feeds the field, and it is
                // rebuilt only when that lambda instance changes.
                val onClick = remember(onValueChange) { ClickAction(4, onValueChange) }
                // The field is disabled, so taps are handled only by the clickable modifier.
                // indication = null draws no visual feedback for those taps.
                InputField(
                    modifier = modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                    ),
                    enabled = false,
                    contentPadding = AppTheme.spacing.extraSmall,
                    onValueChange = onValueChange,
                )
            }

            5 -> {
                ComponentCardItem(captured as ShopSection)
            }

            6 -> {
                // Keeps the minimum size of the resolved text style up to date.
                val density = LocalDensity.current
                val fontFamilyResolver = LocalFontFamilyResolver.current
                val layoutDirection = LocalLayoutDirection.current
                val style = captured as TextStyle
                // Defaults are resolved again only when the style or the layout direction changes.
                val resolvedStyle = remember(style, layoutDirection) { resolveDefaults(style, layoutDirection) }
                // The resolver returns a State, so reading typefaceState.value below recomposes
                // this code when the typeface value changes. A missing weight, style or synthesis
                // falls back to Normal, Normal and All.
                val typefaceState = remember(fontFamilyResolver, resolvedStyle) {
                    fontFamilyResolver.resolve(
                        resolvedStyle.fontFamily,
                        resolvedStyle.fontWeight ?: FontWeight.Normal,
                        resolvedStyle.fontStyle ?: FontStyle.Normal,
                        resolvedStyle.fontSynthesis ?: FontSynthesis.All,
                    )
                }
                // The holder is created once with no keys and then persists. Later input changes
                // mutate its fields below instead of replacing the object.
                val minSize = remember {
                    val initialTypeface = typefaceState.value
                    G0_2().apply {
                        a = layoutDirection
                        b = density
                        c = fontFamilyResolver
                        d = style
                        e = initialTypeface
                        f = v0.b(style, density, fontFamilyResolver)
                    }
                }
                val typeface = typefaceState.value
                // The five stored inputs are checked against the current layout direction,
                // density, resolver, resolved style and typeface. If any one differs, all five are
                // overwritten and f is computed again from the resolved style. If all match, the
                // previous f is kept and nothing is recomputed.
                if (layoutDirection != minSize.a || density != minSize.b || fontFamilyResolver != minSize.c ||
                    resolvedStyle != minSize.d || typeface != minSize.e
                ) {
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontFamilyResolver
                    minSize.d = resolvedStyle
                    minSize.e = typeface
                    minSize.f = v0.b(resolvedStyle, density, fontFamilyResolver)
                }
                // minSize is the same object for as long as it is remembered, so this policy is
                // built once and sees later field updates through that shared holder.
                val measurePolicy = remember(minSize) { MinSizeLayout(minSize, 7) }
                // Kind 6 returns this layout modifier rather than Unit.
                return Modifier.layout(measurePolicy)
            }

            7 -> {
                // Magnifier for a text field selection.
                val modifier = p1 as Modifier
                val density = LocalDensity.current
                // The size starts at IntSize.Zero. The same state object is handed to both the
                // center object and the q0_2 instance below.
                val magnifierSize = remember { mutableStateOf(IntSize.Zero) }
                val manager = captured as n0_2
                // Rebuilt only when the manager instance changes.
                val magnifierCenter = remember(manager) { MagnifierCenter(23, manager, magnifierSize) }
                // Rebuilt only when the density changes. The size state it holds is the same one
                // the center object holds.
                val onSizeChanged = remember(density) { q0_2(density, magnifierSize, 0) }
                // composed builds the modifier for each element that uses it, with no inspector
                // info attached. Kind 7 returns the result instead of Unit.
                return modifier.composed(NoInspectorInfo, MagnifierFactory(19, magnifierCenter, onSizeChanged))
            }

            8 -> {
                // Magnifier for a selection container.
                val modifier = p1 as Modifier
                val density = LocalDensity.current
                val magnifierSize = remember { mutableStateOf(IntSize.Zero) }
                val manager = captured as H0_2
                // Follows the same structure as kind 7, except that captured is cast to H0_2 and
                // different integers are passed to the helpers.
                val magnifierCenter = remember(manager) { MagnifierCenter(25, manager, magnifierSize) }
                val onSizeChanged = remember(density) { q0_2(density, magnifierSize, 2) }
                return modifier.composed(NoInspectorInfo, MagnifierFactory(19, magnifierCenter, onSizeChanged))
            }

            9 -> {
                val labels = captured as List<*>
                labels.forEachIndexed { index, label ->
                    ReviewLabel(label as ReviewTag)
                    // A separator follows every label except the last. With three labels, dots
                    // follow indices 0 and 1. A single label gets none, and an empty list draws
                    // nothing. Any element that is not a ReviewTag throws at the cast.
                    if (labels.size > 1 && index < labels.lastIndex) {
                        AppText(
                            "•",
                            style = LocalTypography.current.caption.copy(color = Palette.Gray400.color),
                        )
                    }
                }
            }

            10 -> {
                val padding = p1 as PaddingValues
                // Padding is applied first and then consumed as window insets, so descendants do
                // not apply the same insets again. The background is drawn inside the padded area.
                Box(
                    modifier = Modifier.padding(padding).consumeWindowInsets(padding).fillMaxSize()
                        .background(composeColor(LocalColors.current.background)),
                ) {
                    WebViewContent((captured as WebViewComponent).webView)
                }
            }

            11 -> {
                // The text color comes from the caller through p1, not from the theme.
                val color = p1 as Color
                MenuItemLabel((captured as MenuItem).label, color)
            }

            12 -> {
                MenuItemIcons.DrawableIcon(captured as Drawable)
            }

            13 -> {
                // Only the icon of the RemoteAction is used here.
                MenuItemIcons.PlatformIcon((captured as RemoteAction).icon)
            }

            14 -> {
                val padding = p1 as PaddingValues
                val handler = captured as AccountHandler
                Column(
                    modifier = Modifier.padding(padding).consumeWindowInsets(padding).fillMaxSize()
                        .background(composeColor(AppTheme.colors.secondaryBackground)),
                ) {
                    AccountHeader()
                    Column(
                        modifier = Modifier.padding(start = AppTheme.spacing.medium, end = AppTheme.spacing.medium),
                    ) {
                        AccountSummary()
                        AccountOptions()
                        // Keyed on handler, so the button's callback is rebuilt only for a new
                        // handler instance.
                        val onAction = remember(handler) { AccountActionLambda(handler, 22) }
                        AccountActionButton(onAction)
                    }
                }
                // The footnote is drawn after the full-size outer column rather than inside it.
                // Its text comes from the handler.
                val footnoteStyle = AppTheme.colors.footnote
                Footnote(Modifier.padding(bottom = AppTheme.spacing.medium), handler.footnoteText, footnoteStyle)
            }

            15 -> {
                return renderCardContent(p1, p2, p3)
            }

            16 -> {
                return renderTopAppBar(p1, p2, p3)
            }

            17 -> {
                return renderChild(p1, p2, p3)
            }

            18 -> {
                return renderDemoContent(p1, p2, p3)
            }

            19 -> {
                // The label is formed from eventName at the time of composition.
                Text("Send event with name: ${(captured as DemoScreen).eventName}")
            }

            20 -> {
                return renderReviews(p1, p2, p3)
            }

            else -> {
                // Any kind outside 0 to 20, including negative values, lands here, and captured
                // must then be a LoyaltyOverlayComponent.
                val padding = p1 as PaddingValues
                val component = captured as LoyaltyOverlayComponent
                Column {
                    // The close row sits above the scrolling column, so it stays in place while
                    // the content scrolls. Arrangement.End places the button at the end edge for
                    // the current layout direction.
                    Row(
                        modifier = Modifier.fillMaxWidth().background(composeColor(AppTheme.colors.background))
                            .padding(AppTheme.spacing.small),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        val onClose = remember(component) { GuestScreenAction(component, 0) }
                        // Remembered with no keys, so one semantics block is used for as long as
                        // this branch stays in composition.
                        val closeSemantics = remember { CloseButtonSemantics(21) }
                        IconButton(
                            onClick = onClose,
                            modifier = Modifier.semantics(mergeDescendants = false, properties = closeSemantics),
                        ) {
                            GuestCloseIcon()
                        }
                    }
                    // Only this inner column applies the incoming padding and scrolls. The close
                    // row above uses neither.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(padding)
                            .background(composeColor(AppTheme.colors.background))
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                        Image(
                            painter = drawablePainter(2131231027),
                            contentDescription = appStrings().headerImageDescription,
                            modifier = Modifier.fillMaxWidth().height(AppTheme.spacing.extraLarge),
                        )
                        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
                        // FillWidth scales the image to the full available width and keeps its
                        // aspect ratio.
                        Image(
                            painter = drawablePainter(2131231130),
                            contentDescription = appStrings().heroImageDescription,
                            modifier = Modifier.fillMaxSize().align(Alignment.CenterHorizontally),
                            contentScale = ContentScale.FillWidth,
                        )
                        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
                        val firstOptionTitle = appStrings().firstOptionTitle
                        // The three overlay actions differ only in their integer. Each is rebuilt
                        // when the component instance changes.
                        val onFirstOption = remember(component) { GuestScreenAction(component, 1) }
                        OptionRow(
                            title = firstOptionTitle,
                            selected = false,
                            showArrow = false,
                            onClick = onFirstOption,
                        )
                        val secondOptionTitle = appStrings().secondOptionTitle
                        val onSecondOption = remember(component) { GuestScreenAction(component, 2) }
                        OptionRow(
                            title = secondOptionTitle,
                            selected = false,
                            showArrow = false,
                            onClick = onSecondOption,
                        )
                        // Uppercasing with Locale.ROOT gives the same button text whatever the
                        // device locale is.
                        val signInText = appStrings().signInButtonText.uppercase(Locale.ROOT)
                        // The method reference is bound to this component instance, so the tap
                        // calls it directly without a remembered wrapper.
                        PrimaryButton(
                            text = signInText,
                            modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
                            onClick = component::activateGuestSignInBottomSheet,
                        )
                    }
                }
            }
        }
        // Reached by every branch that only draws UI, including kind 19. Kinds 6, 7, 8, 15, 16,
        // 17, 18 and 20 have already returned.
        return Unit
    }

    /**
     * Draws a card header row. The title is limited to one line and weighted to take all the width
     * left over, so the trailing icon keeps its own size.
     */
    private fun renderCardContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        Row(
            modifier = Modifier.padding(vertical = AppTheme.spacing.medium, horizontal = AppTheme.spacing.small),
        ) {
            val title = appStrings().cardTitle
            val titleStyle = AppTheme.typography.title.copy(color = AppTheme.colors.primaryText)
            AppText(title, Modifier.fillMaxWidth().weight(1.0f), titleStyle, maxLines = 1)
            Icon(drawablePainter(2131231037), appStrings().cardIconDescription)
        }
        return Unit
    }

    /**
     * captured may be null here. With no action nothing is drawn, and Unit is returned either way.
     */
    private fun renderTopAppBar(p1: Any?, p2: Any?, p3: Any?): Any? {
        val action = captured as AppBarActionItem?
        if (action != null) {
            // Remembered with no keys, so the same semantics block is reused across
            // recompositions.
            val semanticsBlock = remember { SemanticsBlock(27) }
            IconButton(
                onClick = action.onClick,
                modifier = Modifier.semantics(mergeDescendants = false, properties = semanticsBlock),
            ) {
                AppBarActionIcon(action)
            }
        }
        return Unit
    }

    /**
     * p1 must be a ChildEntry whose instance is a DemoChild, and captured must be DemoSettings.
     * Any other type throws at the cast.
     */
    private fun renderChild(p1: Any?, p2: Any?, p3: Any?): Any? {
        val child = p1 as ChildEntry
        Box(modifier = Modifier) {
            DemoChildContent(child.instance as DemoChild, captured as DemoSettings)
        }
        return Unit
    }

    private fun renderDemoContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val modifier = Modifier.fillMaxSize().padding(padding)
        val screen = captured as DemoScreen
        // The event handler is keyed on the screen and rebuilt only when a different screen
        // instance arrives.
        val onEvent = remember(screen) { DemoScreenAction(screen, 22) }
        DemoComponentList(modifier, onEvent = onEvent)
        return Unit
    }

    /**
     * Passes four values and three method references from the component, so the helpful-yes,
     * helpful-no and report actions call back into that same component. The padding from p1 goes
     * on the outer modifier.
     */
    private fun renderReviews(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val component = captured as ProductDetailComponent
        ReviewsContent(
            component.reviews,
            component.summary,
            component.filter,
            component.paging,
            component::onHelpfulYes,
            component::onHelpfulNo,
            component::onReport,
            Modifier.fillMaxSize().padding(padding),
        )
        return Unit
    }
}
