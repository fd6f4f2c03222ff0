/*
 * Renders one of several Compose bodies, chosen by kind. Each value from 0 to 28 has its own
 * branch, and any other value falls into the last branch; each branch casts captured to the type
 * it needs and emits UI through the given Composer. Most branches build a top bar with
 * TopBar.titleHeader from a theme tint, string lookups and click callbacks that are cached in
 * remember slots and rebuilt only when impl.j(comp) reports true. Other branches render a content
 * section picked by ContentState subtype, lay out the shop root column, or draw a notice block.
 * Kinds 21 to 23 return a label read from captured instead of Unit. A captured value of the wrong
 * type for its kind fails with ClassCastException.
 */
package app.ui.compose3

import app.account2.AccountDetailsComponent
import app.account2.AccountAction
import accounts.AccountActionHandler
import app.account2.AccountLandingComponent
import accounts.AccountOverviewComponent
import accounts.OverviewAction
import app.account2.PrivacyPortalComponent
import actions.ViewModelAction
import app.ui.compose4.ViewModelActionLambda
import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import app.birthday.AppBarActionItem
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.ui.nativeCommerce.components.CheckoutSections
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import com.dorsazo.bbw.ui.nativeCommerce.components.OrderSummaryKt
import app.build.BuildFlavor
import content.BannerContent
import content.CarouselContent
import content.CategoryTilesContent
import content.CheckoutContent
import content.ClickActionAdapter
import content.ContentState
import shop.DefaultProductComponent
import content.FooterContent
import content.OrderSummaryContent
import content.ProductGridContent
import content.ProductListContent
import content.PromotionContent
import content.RichTextContent
import content.SectionHeaderContent
import content.VideoContent
import contentactions.NavigationAction
import ui.gesture2.GestureTracker
import app.giftcard.AccountLoadComponent
import app.giftcard.GiftCardDetailsComponent
import loading.LoadingState
import app.component.base.LocalizedString
import menu.MenuItem
import model.ProductComponent
import onboarding.AccountActivationComponent
import onboarding.AccountActivationHost
import onboarding.AccountCreationComponentHost
import onboarding.AccountReAuth
import app.checkout2.CheckoutPageComponent
import onboarding.DismissibleRootComponent
import app.account2.PointsHistoryComponent
import pointsactions.ActionInvoker
import app.ui.composables.ViewModelActions
import app.util.CommerceContent
import app.components.PromoDetails
import rewardactions.RewardClickHandler
import app.rewards.RewardDetailsComponent
import app.functions.ComposeHelpers
import sections.FooterKt
import app.util.MiscUiHelpers
import sections.RichTextKt
import app.support.ShopScreens
import app.navigation2.AppRootComponent
import shoproot.ShopRootState
import app.featureflags.SiteComponent
import app.consent2.ClickHandler
import storelocator2.StoreDetailsComponent
import strings.AppStrings
import app.util.TabsKt
import text.DismissText
import app.theme.CustomColors
import app.theme.CustomTypography
import app.theme.DesignSystem
import app.theme.SpacingTokens
import topbar.TopBar
import app.color.TypographyStyle
import app.startup.WalletComponent
import walletactions.WalletClickHandler
import app.support.AppText
import widgets.BannerSectionKt
import widgets.CarouselSectionKt
import app.support.HyperlinkTextUtils
import widgets.PromotionSectionKt
import widgets.SearchBarKt
import widgets.SectionHeaderKt
import app.functions.*

class ComposeLambda2(
    val captured: Any,
    val kind: Int
) : Function2<Composer, Int, Any> {
    // Runs the body for this instance's kind on the current composer. The changed flags are read
    // only by the skip check at the top of each composing branch. The return value is Unit for
    // every kind except 21, 22 and 23, which return a label. Any kind outside 0 to 28 reaches the
    // else branch, so kind itself never causes a throw; only the cast of captured can fail.
    override fun invoke(composer: Composer, changed: Int): Any {
        // Composer.Empty is what rememberedValue yields for a slot that has never been written.
        // Branches compare against it by identity (===), so on first composition each callback is
        // built and stored even when impl.j(comp) is false.
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                // The body is skipped only when both conditions hold: the low two bits of changed
                // equal 2, and the composer reports skipping. For example, changed = 6 gives 6 and
                // 3 = 2, so the body can be skipped, while changed = 1 gives 1 and the body runs.
                // skipToGroupEnd moves past the rest of the current group, so output from the
                // previous run stays in place. Every composing branch below repeats this check.
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // captured must be a ContentState for kind 0. The if-chain tests subtypes in a
                // fixed order. Each match puts exactly one section call between impl.e0, which
                // gets a number unique to that subtype, and impl.s(false), so no two subtypes
                // share a bracket.
                val page = captured as ContentState
                // Banner, promotion, section header and footer sections are called as (data, null,
                // composer, 0). Carousel, category tiles and rich text take only (data, composer,
                // 0).
                if (page is BannerContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372599599)
                    BannerSectionKt.BannerSection(page.data, null, impl, 0)
                    impl.s(false)
                } else if (page is CarouselContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372602315)
                    CarouselSectionKt.CarouselSection(page.data, impl, 0)
                    impl.s(false)
                } else if (page is CategoryTilesContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372604544)
                    CategoryTilesKt.CategoryTiles(page.data, impl, 0)
                    impl.s(false)
                } else if (page is VideoContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372606459)
                    // The video section is the only one that receives page.options beside
                    // page.data. It also gets a null argument before the composer.
                    com.bumptech.glide.e_2.c(page.data, page.options, null, impl, 0)
                    impl.s(false)
                } else if (page is PromotionContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372609679)
                    PromotionSectionKt.PromotionSection(page.data, null, impl, 0)
                    impl.s(false)
                } else if (page is ProductGridContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372612527)
                    // ProductGrid is called with a trailing 2 after the usual 0. ProductList below
                    // gets the same leading arguments but no trailing 2.
                    CommerceComposables.ProductGrid(page.data, null, impl, 0, 2)
                    impl.s(false)
                } else if (page is RichTextContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372615347)
                    RichTextKt.RichText(page.data, impl, 0)
                    impl.s(false)
                } else if (page is ProductListContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372618319)
                    CommerceComposables.ProductList(page.data, null, impl, 0)
                    impl.s(false)
                } else if (page is OrderSummaryContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372622216)
                    // OrderSummary is the only section that reads page.summary, which is passed
                    // ahead of page.data.
                    OrderSummaryKt.OrderSummary(page.summary, page.data, null, impl, 0)
                    impl.s(false)
                } else if (page is CheckoutContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372628630)
                    // CheckoutSection takes three fields of the page, data, options and selection,
                    // and no null slot.
                    CheckoutSections.CheckoutSection(page.data, page.options, page.selection, impl, 0)
                    impl.s(false)
                } else if (page is SectionHeaderContent) {
                    val impl = composer as ComposerImpl
                    impl.e0(372636404)
                    SectionHeaderKt.SectionHeader(page.data, null, impl, 0)
                    impl.s(false)
                } else {
                    // FooterContent is the last subtype accepted. Any other ContentState reaches
                    // this throw, with the value returned by r_2.c, so a new ContentState subtype
                    // needs its own branch above or it fails as soon as this body runs.
                    if (page !is FooterContent) {
                        throw com.squareup.picasso.r_2.c(372599233, composer as ComposerImpl, false)
                    }
                    val impl = composer as ComposerImpl
                    impl.e0(372639337)
                    FooterKt.Footer(page.data, null, impl, 0)
                    impl.s(false)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 1 hands all rendering to CommerceContent.renderSections. captured must be a
                // PromoDetails, and the composer is passed through unchanged with 0 as the last
                // argument.
                CommerceContent.renderSections(
                    captured as PromoDetails,
                    composer,
                    0
                )
            }
            2 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 2 builds the click callback for the search bar inside a bracket numbered
                // -401956037 and then calls SearchBar outside that bracket.
                val impl = composer as ComposerImpl
                impl.e0(-401956037)
                val comp = captured as DefaultProductComponent
                // The callback ViewModelActions(comp, 2) is built only when impl.j(comp) returns
                // true or the slot is still Composer.Empty. Otherwise the stored instance is
                // reused, so recompositions hand SearchBar the same lambda object.
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    cb = ViewModelActions(comp, 2)
                    impl.updateRememberedValue(cb)
                }
                // The remembered slot holds Any, so the value is cast to () -> Unit before it is
                // passed as the click handler.
                val onClick = cb as () -> Unit
                impl.s(false)
                // SearchBar gets null in its first slot, the cached onClick, and 0 and 1 as its
                // trailing ints.
                SearchBarKt.SearchBar(null, onClick, impl, 0, 1)
            }
            3 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // For kind 3, captured is the MainActivity. refreshShortcuts and
                // ComposeHelpers.render run on every execution of this body, and render gets the
                // same host and host.mainViewModel() pair each time.
                val host = captured as MainActivity
                host.refreshShortcuts(composer, 0)
                ComposeHelpers.render(host, host.mainViewModel(), null, composer, 0)
                // settings.buildFlavor is held as a Lazy and read through value. The value must be
                // a BuildFlavor or the cast throws.
                val state = (host.mainViewModel().settings.buildFlavor as Lazy<*>).value as BuildFlavor
                // On any non-prod flavor, tripleTapDetector is assigned a new GestureTracker(host)
                // each time this body runs. On prod, the field is left as it was.
                if (!state.isProd()) {
                    host.tripleTapDetector = GestureTracker(host)
                }
            }
            4 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 4 builds a bar for StoreDetailsComponent with a navigation item and an
                // action item. Both tints come from colors.textDefault, which is read separately
                // for each item.
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                // The same number, 1573113757, is passed to impl.e0 around every LocalColors read
                // in this file. Each read is closed with s(false) before the color is used.
                val colorsLocal = DesignSystem.LocalColors
                val colors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                // The tint handed to AppBarActionItem is DesignSystem.ammpColorValue applied to
                // the textDefault token, not the token itself.
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, -159149124)
                val comp = captured as StoreDetailsComponent
                // The back callback is kept in its own remember slot. It is rebuilt when
                // impl.j(comp) returns true or on first composition, when the slot is
                // Composer.Empty.
                val changedComp = impl.j(comp)
                var backCb = impl.rememberedValue()
                if (changedComp || backCb === empty) {
                    // ClickHandler gets index 0 for the navigation item here and index 1 for the
                    // action item below. Only that index differs between the two callbacks.
                    backCb = ClickHandler(comp, 0)
                    impl.updateRememberedValue(backCb)
                }
                val onBack = backCb as () -> Unit
                impl.s(false)
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                // The second color read and the second callback sit in their own brackets,
                // 1573113757 and then -159136341, after the first item is complete.
                impl.e0(1573113757)
                val mainColors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val mainTint = DesignSystem.ammpColorValue(mainColors.textDefault)
                // The action item's content description comes from
                // AppStrings.get(impl).detailsIconDescription(). Most other two-item bars use
                // subtitle() here instead.
                val mainDescription = AppStrings.get(impl).detailsIconDescription()
                impl.e0(-159136341)
                val changedMain = impl.j(comp)
                var mainCb = impl.rememberedValue()
                if (changedMain || mainCb === empty) {
                    mainCb = ClickHandler(comp, 1)
                    impl.updateRememberedValue(mainCb)
                }
                val onMain = mainCb as () -> Unit
                impl.s(false)
                val mainIcon = AppBarActionItem(
                    iconRes = 2131230877,
                    tint = mainTint,
                    contentDescription = mainDescription,
                    onClick = onMain
                )
                // The title is the empty string, and both items are passed. The last argument is
                // 6, while the other two-item bars in this file pass 0.
                TopBar.titleHeader("", navIcon, mainIcon, impl, 6)
            }
            5 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 5 emits a column whose modifier is Modifier then J0_2.c, padded through
                // c_2.O with the value from l_2.e. Inside the column are a weighted box holding
                // the shop section, then either an icon-text row or an indexed list, then a tab
                // row.
                val modifier = Modifier
                val filled = modifier.then(J0_2.c)
                val insets = androidx.compose.foundation.layout.l_2.e(composer)
                val padded = androidx.compose.foundation.layout.c_2.O(
                    filled,
                    androidx.compose.foundation.layout.n0_2(insets.g, 0x10 or 0xf)
                )
                // The column's measure policy is built by A_2.a from Arrangement.Top and
                // Alignment.Start, with 0 as the last argument. Kind 17 builds its own policy with
                // Arrangement.Center and 54.
                val policy = androidx.compose.foundation.layout.A_2.a(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start,
                    composer,
                    0
                )
                val impl = composer as ComposerImpl
                // The hash from impl.R and the local map from impl.n() are taken before the node
                // is emitted. They are written onto the node afterwards through the ComposeUiNode
                // setters.
                val hashCode = impl.R.hashCode()
                val localMap = impl.n()
                // materialize resolves the padded modifier chain against this composer, so the
                // node receives a plain modifier chain through SetModifier.
                val materialized = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                if (impl.B() == null) {
                    B0.b_2.u()
                    throw NullPointerException()
                }
                // Emits the column node and applies its policy, locals and modifier.
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                B0.b_2.A(composer, policy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                B0.b_2.A(composer, localMap, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is applied when impl.Q is true, or when the remembered
                // value differs from hashCode. It is stored first, so a later run with the same
                // hash skips the apply.
                if (impl.Q || impl.rememberedValue() != hashCode) {
                    impl.updateRememberedValue(hashCode)
                    impl.apply(hashCode, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                B0.b_2.A(composer, materialized, setModifier)
                // Both operands are constants, so this check always passes. It throws only when
                // the literal weight is changed to zero or a negative value.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // coerceAtMost(Float.MAX_VALUE) leaves 1.0f unchanged. With fill set to true, the
                // box takes the height that the column's unweighted children, the row or list and
                // TabRow, leave over.
                val weighted = modifier.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                // The box's policy comes from u_2.d with Alignment.TopStart and false. The box
                // then goes through the same hash, locals and modifier steps as the column.
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val boxHashCode = impl.R.hashCode()
                val boxLocalMap = impl.n()
                val boxModifier = composer.materialize(weighted)
                if (impl.B() == null) {
                    B0.b_2.u()
                    throw NullPointerException()
                }
                // Emits the weighted box node inside the column.
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                B0.b_2.A(composer, boxPolicy, setPolicy)
                B0.b_2.A(composer, boxLocalMap, setLocals)
                if (impl.Q || impl.rememberedValue() != boxHashCode) {
                    impl.updateRememberedValue(boxHashCode)
                    impl.apply(boxHashCode, setHash)
                }
                B0.b_2.A(composer, boxModifier, setModifier)
                // fullWidth is J0_2.e applied to the bare Modifier with 1.0f. It is built neither
                // on padded nor on weighted, so it carries none of the column's padding or weight.
                val fullWidth = J0_2.e(modifier, 1.0f)
                val comp = captured as AppRootComponent
                ShopScreens.shopSection(comp, fullWidth, composer, 48)
                // This s(true) comes right after shopSection, the box's only content. Everything
                // below it follows the box inside the column.
                impl.s(true)
                // loadingState is a Lazy whose value must be a LoadingState. When it is not
                // loading, iconTextRow is drawn in a bracket numbered -1566261957. While it is
                // loading, IndexedListSection is drawn in one numbered -1566064301.
                if (!((comp.loadingState as Lazy<*>).value as LoadingState).isLoading()) {
                    impl.e0(-1566261957)
                    ShopScreens.iconTextRow(comp, J0_2.e(modifier, 1.0f), composer, 48)
                    impl.s(false)
                } else {
                    impl.e0(-1566064301)
                    MiscUiHelpers.IndexedListSection(comp, null, composer, 0)
                    impl.s(false)
                }
                // TabRow is emitted whatever the loading state and is driven by
                // comp.selectedTabIndex, with null and the ints 0 and 2.
                TabsKt.TabRow(comp.selectedTabIndex, null, composer, 0, 2)
                // This second s(true) follows TabRow and pairs with the column emitted at the top
                // of this branch.
                impl.s(true)
            }
            6 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 6 builds the wallet bar. Its title is walletTitle(), and it has no
                // navigation item, only one action item.
                val title = AppStrings.get(composer).walletTitle()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                // subtitle() becomes the content description of the action item, as in most bars
                // here.
                val subtitle = AppStrings.get(composer).subtitle()
                impl.e0(2120296873)
                val comp = captured as WalletComponent
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    // WalletClickHandler is built with index 4 and cached until impl.j(comp)
                    // returns true.
                    cb = WalletClickHandler(comp, 4)
                    impl.updateRememberedValue(cb)
                }
                val onClick = cb as () -> Unit
                impl.s(false)
                val actionIcon = AppBarActionItem(
                    iconRes = 2131231363,
                    tint = tint,
                    contentDescription = subtitle,
                    onClick = onClick
                )
                // null fills the navigation slot, and the last argument is 48. Kind 14, the other
                // action-only bar, passes 48 as well.
                TopBar.titleHeader(title, null, actionIcon, impl, 48)
            }
            7 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 7 builds the AccountLoadComponent bar. Its callbacks are bound references
                // to the component's own methods rather than handler objects built from an index.
                val title = AppStrings.get(composer).label()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colorsLocal = DesignSystem.LocalColors
                val colors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, -1313619957)
                val comp = captured as AccountLoadComponent
                val changedComp = impl.j(comp)
                var backCb = impl.rememberedValue()
                if (changedComp || backCb === empty) {
                    // comp::onBack creates a new reference object each time this line runs.
                    // Caching it in the slot lets recompositions pass the same instance until
                    // impl.j(comp) returns true.
                    backCb = comp::onBack
                    impl.updateRememberedValue(backCb)
                }
                // In this branch s(false) is called before the cast. The order does not matter
                // here, because the cast only reads the local backCb.
                impl.s(false)
                val onBack = backCb as () -> Unit
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                impl.e0(1573113757)
                val mainColors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val mainTint = DesignSystem.ammpColorValue(mainColors.textDefault)
                // AppStrings.get receives impl here and composer above. Both name the same object,
                // because impl is composer cast to ComposerImpl.
                val subtitle = AppStrings.get(impl).subtitle()
                impl.e0(-1313609414)
                val changedMain = impl.j(comp)
                var mainCb = impl.rememberedValue()
                if (changedMain || mainCb === empty) {
                    // The action item calls onStoreLocatorClicked, while kinds 8, 9 and 13 bind
                    // onStoreClicked in the same position.
                    mainCb = comp::onStoreLocatorClicked
                    impl.updateRememberedValue(mainCb)
                }
                impl.s(false)
                val onStoreLocator = mainCb as () -> Unit
                val mainIcon = AppBarActionItem(
                    iconRes = 2131231363,
                    tint = mainTint,
                    contentDescription = subtitle,
                    onClick = onStoreLocator
                )
                TopBar.titleHeader(title, navIcon, mainIcon, impl, 0)
            }
            8 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // uppercase() uses the invariant locale, so a title such as "Gift card" becomes
                // "GIFT CARD" regardless of the device language.
                val title = AppStrings.get(composer).storeTitle().uppercase()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colorsLocal = DesignSystem.LocalColors
                val colors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, 1589507223)
                val comp = captured as GiftCardDetailsComponent
                val changedComp = impl.j(comp)
                var backCb = impl.rememberedValue()
                if (changedComp || backCb === empty) {
                    // The back item calls comp.onBackClicked and the action item calls
                    // comp.onStoreClicked. Each reference has its own remember slot, numbered
                    // 1589507223 and 1589518648.
                    backCb = comp::onBackClicked
                    impl.updateRememberedValue(backCb)
                }
                impl.s(false)
                val onBack = backCb as () -> Unit
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                impl.e0(1573113757)
                val mainColors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val mainTint = DesignSystem.ammpColorValue(mainColors.textDefault)
                val subtitle = AppStrings.get(impl).subtitle()
                impl.e0(1589518648)
                val changedMain = impl.j(comp)
                var mainCb = impl.rememberedValue()
                if (changedMain || mainCb === empty) {
                    mainCb = comp::onStoreClicked
                    impl.updateRememberedValue(mainCb)
                }
                impl.s(false)
                val onStore = mainCb as () -> Unit
                val mainIcon = AppBarActionItem(
                    iconRes = 2131231363,
                    tint = mainTint,
                    contentDescription = subtitle,
                    onClick = onStore
                )
                TopBar.titleHeader(title, navIcon, mainIcon, impl, 0)
            }
            9 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 9 has the same shape as kind 8, with AccountDetailsComponent in place of
                // GiftCardDetailsComponent. Its title from title() is left in its original case.
                val title = AppStrings.get(composer).title()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colorsLocal = DesignSystem.LocalColors
                val colors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, -719662777)
                val comp = captured as AccountDetailsComponent
                val changedComp = impl.j(comp)
                var backCb = impl.rememberedValue()
                if (changedComp || backCb === empty) {
                    backCb = comp::onBackClicked
                    impl.updateRememberedValue(backCb)
                }
                impl.s(false)
                val onBack = backCb as () -> Unit
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                impl.e0(1573113757)
                val mainColors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val mainTint = DesignSystem.ammpColorValue(mainColors.textDefault)
                val subtitle = AppStrings.get(impl).subtitle()
                impl.e0(-719652920)
                val changedMain = impl.j(comp)
                var mainCb = impl.rememberedValue()
                if (changedMain || mainCb === empty) {
                    mainCb = comp::onStoreClicked
                    impl.updateRememberedValue(mainCb)
                }
                impl.s(false)
                val onStore = mainCb as () -> Unit
                val mainIcon = AppBarActionItem(
                    iconRes = 2131231363,
                    tint = mainTint,
                    contentDescription = subtitle,
                    onClick = onStore
                )
                TopBar.titleHeader(title, navIcon, mainIcon, impl, 0)
            }
            10 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val title = AppStrings.get(composer).title()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, 1480860392)
                // For kind 10, captured is a ClickActionAdapter, and only a navigation item is
                // built.
                val comp = captured as ClickActionAdapter
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    // NavigationAction(comp, 6) is the back callback. It is cached in the single
                    // remember slot this branch uses.
                    cb = NavigationAction(comp, 6)
                    impl.updateRememberedValue(cb)
                }
                val onBack = cb as () -> Unit
                impl.s(false)
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                // Bars with only a navigation item (kinds 10, 16, 18 and 20) pass 384 as the last
                // argument. Bars with both items pass 0, and the dismiss bars pass 54.
                TopBar.titleHeader(title, navIcon, null, impl, 384)
            }
            11 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 11 builds the PointsHistoryComponent bar with heading() uppercased as the
                // title.
                val title = AppStrings.get(composer).heading().uppercase()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colorsLocal = DesignSystem.LocalColors
                val colors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, 883184980)
                val comp = captured as PointsHistoryComponent
                val changedComp = impl.j(comp)
                var backCb = impl.rememberedValue()
                if (changedComp || backCb === empty) {
                    // ActionInvoker(comp, 0) is the back callback and ActionInvoker(comp, 1) below
                    // is the action callback. They use separate brackets and separate slots.
                    backCb = ActionInvoker(comp, 0)
                    impl.updateRememberedValue(backCb)
                }
                val onBack = backCb as () -> Unit
                impl.s(false)
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                impl.e0(1573113757)
                val mainColors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val mainTint = DesignSystem.ammpColorValue(mainColors.textDefault)
                val subtitle = AppStrings.get(impl).subtitle()
                impl.e0(883197557)
                val changedMain = impl.j(comp)
                var mainCb = impl.rememberedValue()
                if (changedMain || mainCb === empty) {
                    mainCb = ActionInvoker(comp, 1)
                    impl.updateRememberedValue(mainCb)
                }
                val onMain = mainCb as () -> Unit
                impl.s(false)
                val mainIcon = AppBarActionItem(
                    iconRes = 2131231363,
                    tint = mainTint,
                    contentDescription = subtitle,
                    onClick = onMain
                )
                TopBar.titleHeader(title, navIcon, mainIcon, impl, 0)
            }
            12 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                AppStrings.get(composer)
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colorsLocal = DesignSystem.LocalColors
                val colors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, -938933225)
                val comp = captured as RewardDetailsComponent
                val changedComp = impl.j(comp)
                var backCb = impl.rememberedValue()
                if (changedComp || backCb === empty) {
                    // Kind 12 uses RewardClickHandler with index 0 for back and index 1 for the
                    // action item, following the same pattern as kinds 4 and 11.
                    backCb = RewardClickHandler(comp, 0)
                    impl.updateRememberedValue(backCb)
                }
                val onBack = backCb as () -> Unit
                impl.s(false)
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                impl.e0(1573113757)
                val mainColors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val mainTint = DesignSystem.ammpColorValue(mainColors.textDefault)
                val subtitle = AppStrings.get(impl).subtitle()
                impl.e0(-938920648)
                val changedMain = impl.j(comp)
                var mainCb = impl.rememberedValue()
                if (changedMain || mainCb === empty) {
                    mainCb = RewardClickHandler(comp, 1)
                    impl.updateRememberedValue(mainCb)
                }
                val onMain = mainCb as () -> Unit
                impl.s(false)
                val mainIcon = AppBarActionItem(
                    iconRes = 2131231363,
                    tint = mainTint,
                    contentDescription = subtitle,
                    onClick = onMain
                )
                // The title is the literal "Reward", not a string from AppStrings, so it reads the
                // same in every locale.
                TopBar.titleHeader("Reward", navIcon, mainIcon, impl, 0)
            }
            13 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 13 builds the AccountLandingComponent bar with landingTitle(). Like kinds 8
                // and 9, it binds onBackClicked and onStoreClicked.
                val title = AppStrings.get(composer).landingTitle()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colorsLocal = DesignSystem.LocalColors
                val colors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, 1005419904)
                val comp = captured as AccountLandingComponent
                val changedComp = impl.j(comp)
                var backCb = impl.rememberedValue()
                if (changedComp || backCb === empty) {
                    backCb = comp::onBackClicked
                    impl.updateRememberedValue(backCb)
                }
                impl.s(false)
                val onBack = backCb as () -> Unit
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                impl.e0(1573113757)
                val mainColors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val mainTint = DesignSystem.ammpColorValue(mainColors.textDefault)
                val subtitle = AppStrings.get(impl).subtitle()
                impl.e0(1005430657)
                val changedMain = impl.j(comp)
                var mainCb = impl.rememberedValue()
                if (changedMain || mainCb === empty) {
                    mainCb = comp::onStoreClicked
                    impl.updateRememberedValue(mainCb)
                }
                impl.s(false)
                val onStore = mainCb as () -> Unit
                val mainIcon = AppBarActionItem(
                    iconRes = 2131231363,
                    tint = mainTint,
                    contentDescription = subtitle,
                    onClick = onStore
                )
                TopBar.titleHeader(title, navIcon, mainIcon, impl, 0)
            }
            14 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 14 uppercases upper() for the title and builds only an action item for
                // AccountOverviewComponent.
                val title = AppStrings.get(composer).upper().uppercase()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val subtitle = AppStrings.get(composer).subtitle()
                impl.e0(-1098213061)
                val comp = captured as AccountOverviewComponent
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    // OverviewAction(comp, 2) is the only callback in this branch. It is cached
                    // until impl.j(comp) returns true.
                    cb = OverviewAction(comp, 2)
                    impl.updateRememberedValue(cb)
                }
                val onClick = cb as () -> Unit
                impl.s(false)
                val mainIcon = AppBarActionItem(
                    iconRes = 2131231363,
                    tint = tint,
                    contentDescription = subtitle,
                    onClick = onClick
                )
                TopBar.titleHeader(title, null, mainIcon, impl, 48)
            }
            15 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 15 builds the SiteComponent bar titled reviews(), with ViewModelAction
                // indices 0 for back and 1 for the action item.
                val title = AppStrings.get(composer).reviews()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colorsLocal = DesignSystem.LocalColors
                val colors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, 1316488095)
                val comp = captured as SiteComponent
                val changedComp = impl.j(comp)
                var backCb = impl.rememberedValue()
                if (changedComp || backCb === empty) {
                    backCb = ViewModelAction(comp, 0)
                    impl.updateRememberedValue(backCb)
                }
                val onBack = backCb as () -> Unit
                impl.s(false)
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                impl.e0(1573113757)
                val mainColors = impl.consume(colorsLocal) as CustomColors
                impl.s(false)
                val mainTint = DesignSystem.ammpColorValue(mainColors.textDefault)
                val subtitle = AppStrings.get(impl).subtitle()
                impl.e0(1316499680)
                val changedMain = impl.j(comp)
                var mainCb = impl.rememberedValue()
                if (changedMain || mainCb === empty) {
                    mainCb = ViewModelAction(comp, 1)
                    impl.updateRememberedValue(mainCb)
                }
                val onMain = mainCb as () -> Unit
                impl.s(false)
                val mainIcon = AppBarActionItem(
                    iconRes = 2131231363,
                    tint = mainTint,
                    contentDescription = subtitle,
                    onClick = onMain
                )
                TopBar.titleHeader(title, navIcon, mainIcon, impl, 0)
            }
            16 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val title = AppStrings.get(composer).privacyTitle()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, -1423235985)
                val comp = captured as PrivacyPortalComponent
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    // The remembered callback here is the value of comp.privacyConfig itself, not
                    // a lambda built around comp. The cast below requires that property to hold a
                    // () -> Unit, or it throws ClassCastException.
                    cb = comp.privacyConfig
                    impl.updateRememberedValue(cb)
                }
                impl.s(false)
                val onBack = cb as () -> Unit
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                TopBar.titleHeader(title, navIcon, null, impl, 384)
            }
            17 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 17 emits a column for a ProductComponent. It shows an optional headline
                // from title, then the message, drawn as link text when onLinkClick is set and as
                // plain text otherwise.
                val alignment = androidx.compose.ui.Alignment.Start
                val arrangement = androidx.compose.foundation.layout.Arrangement.Center
                val modifier = Modifier
                // The policy centers the children vertically and aligns them to the start. A_2.a
                // gets 54 here, where kind 5 passes 0.
                val policy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, composer, 54)
                val impl = composer as ComposerImpl
                val hashCode = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                if (impl.B() == null) {
                    B0.b_2.u()
                    throw NullPointerException()
                }
                // Emits the column node and applies its policy, locals and modifier.
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                B0.b_2.A(composer, policy, ComposeUiNode.SetMeasurePolicy)
                B0.b_2.A(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.Q || impl.rememberedValue() != hashCode) {
                    impl.updateRememberedValue(hashCode)
                    impl.apply(hashCode, setHash)
                }
                B0.b_2.A(composer, materialized, ComposeUiNode.SetModifier)
                val notice = captured as ProductComponent
                val title = notice.title
                impl.e0(769669518)
                // A null title draws no headline. The bracket numbered 769669518 around it is
                // still opened and closed, so its position is the same in both cases.
                if (title != null) {
                    val text = AppStrings.resolve(title, composer)
                    impl.e0(-548349252)
                    val typography = impl.consume(DesignSystem.LocalTypography) as CustomTypography
                    impl.s(false)
                    val headline = typography.headline
                    impl.e0(1573113757)
                    val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                    impl.s(false)
                    // The headline copies typography.headline with 18.0f and colors.textPrimary,
                    // with 237 as the final argument. Both message styles below use 16.0f, 20.0f
                    // and 233 instead.
                    val style = TypographyStyle.copy(headline, null, 18.0f, 0.0f, 0.0f, colors.textPrimary, false, false, 237)
                    impl.e0(-1599507308)
                    val spacing = impl.consume(DesignSystem.LocalSpacing) as SpacingTokens
                    impl.s(false)
                    // The headline's modifier comes from c_2.I on the bare Modifier with three
                    // 0.0f values and spacing.sectionSpacing, plus 7 as the last argument.
                    AppText.renderText(
                        text,
                        androidx.compose.foundation.layout.c_2.I(modifier, 0.0f, 0.0f, 0.0f, spacing.sectionSpacing, 7),
                        style,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        56
                    )
                }
                impl.s(false)
                impl.e0(769687168)
                val message = notice.message
                val onLinkClick = notice.onLinkClick
                // linkRendered records which path ran. It is Unit after link text is drawn and
                // null when onLinkClick is null. Because the next block draws plain text only on
                // null, each run shows the message exactly once.
                val linkRendered: Unit?
                if (onLinkClick == null) {
                    linkRendered = null
                } else {
                    // Both message paths resolve message the same way and wrap the bare Modifier
                    // with v_2.w using v_2.t(composer). They differ only in calling linkText with
                    // onLinkClick versus renderText.
                    val text = AppStrings.resolve(message, composer)
                    val scrollModifier = androidx.compose.foundation.v_2.w(
                        modifier,
                        androidx.compose.foundation.v_2.t(composer)
                    )
                    impl.e0(-548349252)
                    val typography = impl.consume(DesignSystem.LocalTypography) as CustomTypography
                    impl.s(false)
                    val body = typography.body
                    impl.e0(1573113757)
                    val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                    impl.s(false)
                    HyperlinkTextUtils.linkText(
                        text,
                        scrollModifier,
                        TypographyStyle.copy(body, null, 16.0f, 20.0f, 0.0f, colors.textPrimary, false, false, 233),
                        TextAlign.Left,
                        false,
                        onLinkClick,
                        composer,
                        0,
                        16
                    )
                    linkRendered = Unit
                }
                impl.s(false)
                impl.e0(769686784)
                // Plain text is drawn only when the link path did not run. It uses the same style
                // copy and TextAlign.Left, with 0 and 0 where linkText got false and the click
                // handler.
                if (linkRendered == null) {
                    val text = AppStrings.resolve(message, composer)
                    val scrollModifier = androidx.compose.foundation.v_2.w(
                        modifier,
                        androidx.compose.foundation.v_2.t(composer)
                    )
                    impl.e0(-548349252)
                    val typography = impl.consume(DesignSystem.LocalTypography) as CustomTypography
                    impl.s(false)
                    val body = typography.body
                    impl.e0(1573113757)
                    val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                    impl.s(false)
                    AppText.renderText(
                        text,
                        scrollModifier,
                        TypographyStyle.copy(body, null, 16.0f, 20.0f, 0.0f, colors.textPrimary, false, false, 233),
                        TextAlign.Left,
                        0,
                        0,
                        composer,
                        0,
                        48
                    )
                }
                impl.s(false)
                // This s(true) comes after all three brackets are closed and pairs with the column
                // emitted at the top of this branch.
                impl.s(true)
            }
            18 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kind 18 builds a navigation-only bar for AccountAction with accountActionTitle()
                // uppercased.
                val title = AppStrings.get(composer).accountActionTitle().uppercase()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val backDescription = com.squareup.picasso.r_2.i(composer, impl, -417736477)
                val comp = captured as AccountAction
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    // AccountActionHandler(comp, 5) is the only callback here and serves as the
                    // back action.
                    cb = AccountActionHandler(comp, 5)
                    impl.updateRememberedValue(cb)
                }
                val onBack = cb as () -> Unit
                impl.s(false)
                val navIcon = AppBarActionItem(
                    iconRes = 2131230852,
                    tint = tint,
                    contentDescription = backDescription,
                    onClick = onBack
                )
                TopBar.titleHeader(title, navIcon, null, impl, 384)
            }
            19 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val impl = composer as ComposerImpl
                impl.e0(1610329576)
                // The LocalizedString is resolved inside a bracket numbered 1610329576 before the
                // typography and colors are read.
                val resolved = AppStrings.resolve(captured as LocalizedString, impl)
                impl.s(false)
                // resolve may return null. The elvis operator turns that into "", so renderText
                // always receives a String, and an unresolved string shows as empty text.
                val text = resolved ?: ""
                impl.e0(-548349252)
                val typography = impl.consume(DesignSystem.LocalTypography) as CustomTypography
                impl.s(false)
                val style = typography.textStyle
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                // The text is drawn with no modifier, using typography.textStyle recolored to
                // colors.textSubdued with 239 as the last copy argument, and 58 as renderText's
                // final int.
                AppText.renderText(
                    text,
                    null,
                    TypographyStyle.copy(style, null, 0.0f, 0.0f, 0.0f, colors.textSubdued, false, false, 239),
                    null,
                    0,
                    0,
                    impl,
                    0,
                    58
                )
            }
            20 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The header is a fixed literal and uppercase() turns it into "TESTING MENU". It
                // is not looked up through AppStrings.
                val header = "Testing Menu".uppercase()
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val tint = DesignSystem.ammpColorValue(colors.textDefault)
                val description = com.squareup.picasso.r_2.i(composer, impl, -1936721855)
                val vm = captured as ShopRootState
                val changedVm = impl.j(vm)
                var cb = impl.rememberedValue()
                if (changedVm || cb === empty) {
                    // ViewModelActionLambda(vm, 0) is cached as the back callback for the
                    // ShopRootState passed in captured.
                    cb = ViewModelActionLambda(vm, 0)
                    impl.updateRememberedValue(cb)
                }
                val onBack = cb as () -> Unit
                impl.s(false)
                // The navigation item is built inline in the call. null fills the action slot, and
                // 384 matches the other navigation-only bars.
                TopBar.titleHeader(
                    header,
                    AppBarActionItem(
                        iconRes = 2131230852,
                        tint = tint,
                        contentDescription = description,
                        onClick = onBack
                    ),
                    null,
                    impl,
                    384
                )
            }
            21 -> {
                // Kinds 21 to 23 have no skip check because they return a value. The body must run
                // every time to produce it.
                val impl = composer as ComposerImpl
                impl.e0(666084174)
                val label = (captured as MenuItem).label
                impl.s(false)
                return label
            }
            22 -> {
                val impl = composer as ComposerImpl
                impl.e0(950061013)
                val label: CharSequence? = (captured as TextClassification).label
                // label is a nullable CharSequence, and Kotlin's toString() on null returns
                // "null". A TextClassification without a label therefore returns the four-letter
                // string "null" rather than throwing.
                val text = label.toString()
                impl.s(false)
                return text
            }
            23 -> {
                val impl = composer as ComposerImpl
                impl.e0(-1376593684)
                // The RemoteAction title is turned into a String with toString() inside its own
                // bracket, numbered -1376593684.
                val title = (captured as RemoteAction).title.toString()
                impl.s(false)
                return title
            }
            24 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Kinds 24 to 28 and the else branch build the same dismiss bar: an empty title,
                // no navigation item, and one action item. They differ only in the type of
                // captured and the number passed to DismissText.value.
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                // The dismiss item is tinted from colors.iconDangerMinimal, not textDefault, and
                // its content description comes from DismissText.value.
                val textColor = DesignSystem.ammpColorValue(colors.iconDangerMinimal)
                val text = DismissText.value(composer, impl, 870954630)
                val comp = captured as CheckoutPageComponent
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    // The dismiss callback is a bound reference to comp.onDismissTapped. It is
                    // reused until impl.j(comp) returns true.
                    cb = comp::onDismissTapped
                    impl.updateRememberedValue(cb)
                }
                impl.s(false)
                val onDismiss = cb as () -> Unit
                // The action item is built inline with its own icon id, and 54 is the last
                // argument for every dismiss bar.
                TopBar.titleHeader(
                    "",
                    null,
                    AppBarActionItem(
                        iconRes = 2131230913,
                        tint = textColor,
                        contentDescription = text,
                        onClick = onDismiss
                    ),
                    impl,
                    54
                )
            }
            25 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val textColor = DesignSystem.ammpColorValue(colors.iconDangerMinimal)
                val text = DismissText.value(composer, impl, -233125175)
                // Same dismiss bar as kind 24, bound to a DismissibleRootComponent's
                // onDismissTapped.
                val comp = captured as DismissibleRootComponent
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    cb = comp::onDismissTapped
                    impl.updateRememberedValue(cb)
                }
                impl.s(false)
                val onDismiss = cb as () -> Unit
                TopBar.titleHeader(
                    "",
                    null,
                    AppBarActionItem(
                        iconRes = 2131230913,
                        tint = textColor,
                        contentDescription = text,
                        onClick = onDismiss
                    ),
                    impl,
                    54
                )
            }
            26 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val textColor = DesignSystem.ammpColorValue(colors.iconDangerMinimal)
                val text = DismissText.value(composer, impl, -1284334546)
                // Kind 26 expects an AccountReAuth, and DismissText.value gets -1284334546.
                val comp = captured as AccountReAuth
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    cb = comp::onDismissTapped
                    impl.updateRememberedValue(cb)
                }
                impl.s(false)
                val onDismiss = cb as () -> Unit
                TopBar.titleHeader(
                    "",
                    null,
                    AppBarActionItem(
                        iconRes = 2131230913,
                        tint = textColor,
                        contentDescription = text,
                        onClick = onDismiss
                    ),
                    impl,
                    54
                )
            }
            27 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val textColor = DesignSystem.ammpColorValue(colors.iconDangerMinimal)
                val text = DismissText.value(composer, impl, 923807453)
                // Kind 27 expects an AccountActivationComponent and binds its onDismissTapped.
                val comp = captured as AccountActivationComponent
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    cb = comp::onDismissTapped
                    impl.updateRememberedValue(cb)
                }
                impl.s(false)
                val onDismiss = cb as () -> Unit
                TopBar.titleHeader(
                    "",
                    null,
                    AppBarActionItem(
                        iconRes = 2131230913,
                        tint = textColor,
                        contentDescription = text,
                        onClick = onDismiss
                    ),
                    impl,
                    54
                )
            }
            28 -> {
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val textColor = DesignSystem.ammpColorValue(colors.iconDangerMinimal)
                val text = DismissText.value(composer, impl, -1194188297)
                // Kind 28 expects an AccountCreationComponentHost, and DismissText.value gets
                // -1194188297.
                val comp = captured as AccountCreationComponentHost
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    cb = comp::onDismissTapped
                    impl.updateRememberedValue(cb)
                }
                impl.s(false)
                val onDismiss = cb as () -> Unit
                TopBar.titleHeader(
                    "",
                    null,
                    AppBarActionItem(
                        iconRes = 2131230913,
                        tint = textColor,
                        contentDescription = text,
                        onClick = onDismiss
                    ),
                    impl,
                    54
                )
            }
            else -> {
                // Every kind outside 0 to 28, negatives included, lands here and expects an
                // AccountActivationHost. Any other captured type throws ClassCastException at the
                // cast below.
                if ((changed and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colors = impl.consume(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val textColor = DesignSystem.ammpColorValue(colors.iconDangerMinimal)
                val text = DismissText.value(composer, impl, 394918460)
                val comp = captured as AccountActivationHost
                val changedComp = impl.j(comp)
                var cb = impl.rememberedValue()
                if (changedComp || cb === empty) {
                    cb = comp::onDismissTapped
                    impl.updateRememberedValue(cb)
                }
                impl.s(false)
                val onDismiss = cb as () -> Unit
                TopBar.titleHeader(
                    "",
                    null,
                    AppBarActionItem(
                        iconRes = 2131230913,
                        tint = textColor,
                        contentDescription = text,
                        onClick = onDismiss
                    ),
                    impl,
                    54
                )
            }
        }
        // Composing branches that do not return early end here with Unit. The only early returns
        // are the skip check and kinds 21 to 23.
        return Unit
    }
}
