/*
 * Holds the Compose renderers and two platform helpers, all static functions in the companion
 * object. A child object is turned into UI by matching its runtime type to one content composable.
 * A root component's title becomes a colored banner, and its state sources are collected and
 * passed with its titles into a checkout screen inside a screen host, with content loading started
 * once. A guest sign-in column lays out an optional logo, body text and a full-width button.
 * Outside Compose, one helper swaps Airship channel tags and the other builds an emoji font config
 * from a system font provider.
 */
package app.ui.root

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import app.basket.ui.CheckoutScreen
import app.browse.BrowseActionContent
import app.deals.DealDetailsDelegate
import app.email.EmailActionContent
import app.events.EventActionContent
import app.guestsignin.GuestSignInBody
import app.guestsignin.GuestSignInCTA
import app.guestsignin.GuestSignInLogo
import app.host.ScreenHost
import app.host.rememberScreenHostState
import app.orders.OrderAction2Content
import app.rewards.AccountSettingsActionContent
import app.root.AccountSettingsAction
import app.root.AddressAction
import app.root.AddressBookAction
import app.root.BillingAction
import app.root.BrowseAction
import app.root.CartAction
import app.root.CartAction2
import app.root.CheckoutAction
import app.root.DealsAction
import app.root.DeepLinkAction
import app.root.EmailAction
import app.root.EventAction
import app.root.FavoritesAction
import app.root.GiftCardAction
import app.root.GroupAction
import app.root.HelpAction
import app.root.IRootComponent
import app.root.InboxAction
import app.root.ItemAction
import app.root.LoginAction
import app.root.MenuAction
import app.root.OfferAction
import app.root.OrderAction
import app.root.OrderAction2
import app.root.PaymentAction
import app.root.ProductAction
import app.root.ProfileSummaryAction
import app.root.ReviewAction
import app.root.RewardsAction
import app.root.RootComponent
import app.root.SearchAction
import app.root.SearchAction2
import app.root.ShareAction
import app.root.StoreAction
import app.root.SupportAction
import app.root.ValueAction
import app.root.ValueHolder
import app.root.ViewAction
import app.root.WishlistAction
import app.share.ShareActionContent
import app.support.AddressActionContent
import app.support.AddressBookActionContent
import app.support.CartAction2Content
import app.support.CartActionContent
import app.support.CheckoutActionContent
import app.support.DealsActionContent
import app.support.DealDetailsDelegateContent
import app.support.DeepLinkActionContent
import app.support.FavoritesActionContent
import app.support.GiftCardActionContent
import app.support.GuestSignInHeader
import app.support.InboxActionContent
import app.support.MenuActionContent
import app.support.OfferActionContent
import app.support.OrderActionContent
import app.support.PaymentActionContent
import app.support.ProductDetailActionContent
import app.support.RewardsActionContent
import app.support.ProfileSummaryActionContent
import app.support.SearchAction2Content
import app.support.SearchActionContent
import app.support.ValueActionContent
import app.support.collectAsUiState
import app.theme.DesignSystem
import app.ui.button.ActionButton
import app.util.BillingActionContent
import app.util.GroupActionContent
import app.util.HelpActionContent
import app.util.HomeActionContent
import app.util.ItemActionContent
import app.util.LoginActionContent
import app.util.ProductActionContent
import app.util.ReviewActionContent
import app.util.StoreActionContent
import app.util.TitleBanner
import app.util.WishlistActionContent
import app.util.currentPalette
import app.widget.ValueHolderContent
import com.dorsazo.bbw.ui.nativeCommerce.components.BannerMessage
import com.urbanairship.UAirship
import java.util.Collections

/**
 * Carries a payload and an integer kind, but the rendering helpers live in the companion object
 * and are reached statically, so none of them needs an instance.
 */
class ComposeContentRenderer(
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) {
    companion object {

        /**
         * Renders the composable that matches the type of [child].
         */
        @Composable
        @JvmStatic
        public fun renderChildElement(child: Any) {
            // Each child kind (an app.root Action subtype or an IRootComponent.Child) maps to exactly one
            // content composable. A new kind without a branch here throws NoWhenBranchMatchedException at render
            // time rather than failing to compile.
            when (child) {
                is ValueHolder -> ValueHolderContent(child.value)
                is ValueAction -> ValueActionContent(child.value, null)
                is ItemAction -> ItemActionContent(child.value)
                is StoreAction -> StoreActionContent(child.payload, null)
                is ReviewAction -> ReviewActionContent(child.value, null)
                is IRootComponent.Child.SignIn -> HomeActionContent(child.component, null)
                is PaymentAction -> PaymentActionContent(child.value)
                is OfferAction -> OfferActionContent(child.value)
                is EmailAction -> EmailActionContent(child.payload)
                is EventAction -> EventActionContent(child.payload, null)
                is GroupAction -> GroupActionContent(child.value, null)
                is ProductAction -> ProductActionContent(child.value, null)
                is WishlistAction -> WishlistActionContent(child.payload, null)
                is SearchAction2 -> SearchAction2Content(child.value)
                is IRootComponent.Child.ProductDetail -> ProductDetailActionContent(child.component, null)
                is SupportAction -> com.bumptech.glide.d_2.a(child.payload, null)
                is ShareAction -> ShareActionContent(child.value, null)
                is OrderAction2 -> OrderAction2Content(child.value)
                is AccountSettingsAction -> AccountSettingsActionContent(child.payload, null)
                is BrowseAction -> BrowseActionContent(child.payload, null)
                is ViewAction -> com.bumptech.glide.e_2.a(child.payload, null)
                is CheckoutAction -> CheckoutActionContent(child.payload)
                is DeepLinkAction -> DeepLinkActionContent(child.payload)
                is DealsAction -> DealsActionContent(child.payload, null)
                is MenuAction -> MenuActionContent(child.payload)
                is IRootComponent.Child.Shop -> LoginActionContent(child.component, null)
                is LoginAction -> LoginActionContent(child.payload, null)
                is SearchAction -> SearchActionContent(child.payload, null)
                is OrderAction -> OrderActionContent(child.payload, null)
                is ProfileSummaryAction -> ProfileSummaryActionContent(child.value)
                is CartAction -> CartActionContent(child.payload)
                is CartAction2 -> CartAction2Content(child.value)
                is InboxAction -> InboxActionContent(child.payload, null)
                is FavoritesAction -> FavoritesActionContent(child.payload)
                is HelpAction -> HelpActionContent(child.value)
                is BillingAction -> BillingActionContent(child.value, null)
                is AddressAction -> AddressActionContent(child.value, null)
                is RewardsAction -> RewardsActionContent(child.payload, null)
                is GiftCardAction -> GiftCardActionContent(child.payload, null)
                is AddressBookAction -> AddressBookActionContent(child.payload, null)
                is DealDetailsDelegate -> DealDetailsDelegateContent(child, null)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Shows the component's title text, if any.
         * The text color depends on the state of the title.
         *
         * @param component The RootComponent instance that provides the title text.
         */
        @Composable
        @JvmStatic
        public fun renderTitleText(component: RootComponent) {
            // The text is read once. Null means nothing is emitted at all, not even an empty
            // banner.
            val text: String? = component.titleInfo.text()
            if (text != null) {
                // Emphasis is checked before the subdued state, so a title that reports both gets
                // the highlight color. Only a title that is neither falls through to the base
                // color.
                val textColor =
                    if (component.titleInfo.isEmphasized()) {
                        currentPalette().highlight
                    } else if (component.titleInfo.isSubdued()) {
                        currentPalette().muted
                    } else {
                        currentPalette().base
                    }

                // The banner's second color argument is always the base palette color. Only the
                // text color changes with the title state.
                TitleBanner(
                    text,
                    currentPalette().base,
                    textColor
                )
            }
        }

        /**
         * Renders a centered column with an optional logo, the body text and a full-width
         * call-to-action button.
         */
        @Composable
        @JvmStatic
        public fun renderHeaderAndLabel(
            modifier: Modifier,
            logo: GuestSignInLogo?,
            body: GuestSignInBody,
            cta: GuestSignInCTA
        ) {
            // The column fills the full width minus the screen margin on each side. Every child,
            // including the logo, is centered horizontally.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = DesignSystem.spacing.screenMargin),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (logo != null) {
                    // ContentScale.None draws the logo at its own size without scaling it. The
                    // logo's accessibility text serves as the content description.
                    Image(
                        painter = painterResource(logo.image),
                        contentDescription = logo.accessibilityText,
                        contentScale = androidx.compose.ui.layout.ContentScale.None
                    )
                    // The gap below the logo comes from the logo itself. When there is no logo
                    // this spacer is skipped too, so the header starts at the top of the column.
                    Spacer(Modifier.height(logo.bottomMargin))
                }
                // remember(body) keeps the same click lambda while body is unchanged, so the
                // header is not handed a new lambda on every recomposition. The lambda does
                // nothing when onHyperLinkClicked is null.
                GuestSignInHeader(
                    body.header,
                    body.description,
                    body.hyperlinkText,
                    remember(body) { { body.onHyperLinkClicked?.invoke() } }
                )
                // The distance between the header block and the button is set by the CTA, not by
                // the body.
                Spacer(Modifier.height(cta.topMargin))
                // The label is uppercased when rendered, so "Sign in" shows as "SIGN IN". The
                // click handler is remembered per cta in the same way as the hyperlink handler.
                ActionButton(
                    text = cta.label.uppercase(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(DesignSystem.toColor(DesignSystem.colors.ctaBackground), RectangleShape),
                    onClick = remember(cta) { { cta.onClick() } }
                )
            }
        }

        /**
         * Renders the screen of the given RootComponent.
         *
         * Collects the component's state sources and passes them, together with the
         * component's titles, to the CheckoutScreen composable inside a screen host.
         *
         * @param component The RootComponent containing the state and data for the screen.
         */
        @Composable
        @JvmStatic
        public fun renderComponentScreen(component: RootComponent, modifier: Modifier) {
            // The host state is remembered, so it survives recompositions of this screen.
            val hostState = rememberScreenHostState()
            // Each collected source becomes Compose state, so a new value from any of them
            // recomposes CheckoutScreen.
            val contentState = collectAsUiState(component.contentState)
            val overlayState = collectAsUiState(component.overlayState)
            val messages = collectAsUiState(component.messageHandler.messages)
            val dialog = collectAsUiState(component.dialogHandler.dialog)
            val refreshState = collectAsUiState(component.refreshState)
            val context = LocalContext.current
            val footerState = collectAsUiState(component.footerState)
            // A plain local, not state, so it is "" on every recomposition and is passed to
            // CheckoutScreen as that value.
            var currentText = ""
            // Starts as an empty BannerMessage paired with 0 and survives recompositions. The
            // MutableState itself is passed on, so CheckoutScreen can replace the pair.
            val bannerState = remember { mutableStateOf(Pair(BannerMessage(), 0)) }
            // Keyed on Unit, so loadContent runs once when this screen enters composition, not on
            // each recomposition. It runs again only if the screen leaves and re-enters
            // composition.
            LaunchedEffect(Unit) {
                component.loadContent(context)
            }
            // The titles are read directly rather than collected, so a change to them only shows
            // when something else triggers a recomposition.
            val title = component.screenTitle
            val subtitle = component.screenSubtitle
            // CheckoutScreen is composed inside ScreenHost, which receives the remembered host
            // state.
            ScreenHost(hostState) {
                CheckoutScreen(
                    contentState,
                    modifier,
                    component,
                    overlayState,
                    title,
                    subtitle,
                    refreshState,
                    footerState,
                    currentText,
                    bannerState,
                    messages,
                    dialog
                )
            }
        }

        /**
         * Adds one tag to the Airship channel and removes another in a single edit.
         */
        @JvmStatic
        public fun replaceTag(tagToAdd: String, tagToRemove: String) {
            // Both tag changes are batched in one editor and committed together by apply.
            UAirship.shared().channel.editTags()
                .addTag(tagToAdd)
                .removeTag(tagToRemove)
                .apply()
        }

        /**
         * Creates a [FontRequestEmojiCompatConfig] from a known font provider package installed on
         * the system, or `null` if none are available.
         */
        @JvmStatic
        public fun findEmojiFontProvider(context: Context): FontRequestEmojiCompatConfig? {
            val packageManager = context.packageManager
            // Throws NullPointerException with this message if the context returns no package
            // manager.
            Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            // Intent that must match the emoji font provider in the AndroidManifest.xml.
            val fontProviderIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Query that intent to find a matching content provider that provides an emoji font.
            val resolveInfos =
                packageManager.queryIntentContentProviders(
                    fontProviderIntent,
                    /* flags= */ 0
                )
            // Stays null unless a provider passes the system-package check below.
            var fontProviderInfo: ProviderInfo? = null
            // Find the first provider that is installed as a system package (so it can be trusted).
            for (resolveInfo in resolveInfos) {
                // Entries missing provider info or application info are skipped rather than
                // failing the search.
                val providerInfo = resolveInfo.providerInfo ?: continue
                val applicationInfo = providerInfo.applicationInfo ?: continue
                // Tests the FLAG_SYSTEM bit. The first matching provider in the query's result
                // order wins, and the loop stops there.
                if (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                    fontProviderInfo = providerInfo
                    break
                }
            }
            // No provider found, so the caller gets no config instead of a half-built request.
            if (fontProviderInfo == null) {
                return null // Could not find a trusted emoji font provider.
            }
            // The provider's authority and package become the first two fields of the FontRequest.
            val providerAuthority = fontProviderInfo.authority
            val providerPackage = fontProviderInfo.packageName
            // The !! on signatures throws NullPointerException if the package info carries none.
            val certs =
                try {
                    // We will query the Signature of the content provider.
                    val packageInfo =
                        packageManager.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES)
                    // Collect the signature bytes for the font request.
                    packageInfo.signatures!!.map { signature -> signature.toByteArray() }
                } catch (e: PackageManager.NameNotFoundException) {
                    // Thrown when the provider's package cannot be found by name. The failure is
                    // logged at wtf level under the emoji2 tag, then null is returned just as when
                    // no provider exists.
                    Log.wtf(
                        "emoji2.text.DefaultEmojiConfig",
                        e
                    )
                    return null
                }
            // All signature byte arrays of the package form one certificate set. Wrapping that set
            // in a single-element list gives the list-of-lists shape FontRequest takes.
            val fontRequest = FontRequest(
                providerAuthority,
                providerPackage,
                "emojicompat-emoji-font",
                Collections.singletonList(certs)
            )
            return FontRequestEmojiCompatConfig(context, fontRequest)
        }
    }
}
