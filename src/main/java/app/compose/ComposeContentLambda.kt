/*
 * Renders one item of a lazy list, grid or pager for several screens; the constructor's kind picks
 * the branch and invoke runs once per item. Each branch casts the four untyped constructor values
 * to the types it needs. It reads the element at the given index, or for the image pager wraps the
 * index over the module's images, and passes it to a screen-level composable. Callbacks handed to
 * those composables are stored through impl.p0 and read back through impl.S. They are rebuilt only
 * when the change checks over their captured inputs report a difference. Each callback block is
 * bracketed by impl.e0 with a fixed int and a closing impl.s(false), and new blocks need the same
 * bracketing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.content.Context
import androidx.compose.foundation.layout.J0_2
import androidx.compose.material3.V1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.layout.J_2
import app.account2.InitialLoadSucceeded
import app.account2.PointsHistoryComponent
import app.actions2.ActionRunnable
import app.buttons.ClickableText
import app.collections.ListExtensions
import app.color.TypographyStyle
import app.component.base.ComposerHelper
import app.content.actions.LinkClickAction
import app.content.model.ContentModuleImage
import app.content.model.ContentModuleLink
import app.content.model.ImageTextModule
import app.demo.DemoItem
import app.support.AppText
import app.theme.DesignSystem
import app.support.LoadingIndicator
import app.design.RemoteImage
import app.functions.ComposeHelpers
import androidx.compose.runtime.Composer
import app.functions.ComposerConstants
import app.functions.ComposerGroups
import androidx.compose.runtime.MutableState
import androidx.compose.ui.materialize
import app.functions.State
import app.giftcard.GiftCardDetailsComponent
import app.giftcard.PinState
import wallet.model.GiftCard
import app.dalnetro.DalneTroComponent
import app.dalnetro.ProductListState
import app.loyalty.actions.LoyaltyActionRef
import app.node.NodeSetters
import app.palette.ColorConversions
import app.points.PointsHistoryRecord
import app.product.ui.ProductCardUi
import app.ratings.RatingsDetailsData
import app.rewards2.RewardsScreens
import shop.DelegatingComponent
import app.strings.AppStrings
import brush.ButtonModifier
import app.ui.components.ProxyUtils
import app.ui.compose3.DeferredAction
import app.util.GiftCardPages
import app.util.StateCollectors
import app.util.scroll.ListPayload
import app.util.scroll.SpacingMetrics
import app.wishlist.WishListItem
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import com.dorsazo.bbw.ui.nativeCommerce.components.EntryClickHandler
import app.functions.*

/** Item content for lazy lists, grids and pagers; [kind] selects which screen's item is rendered. */
class ComposeContentLambda(val items: Any?, val state: Any?, val payload: Any?, val holder: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    // param1 is the item scope, param2 the index as a Number, param3 the Composer and param4 an
    // int of change flags; kinds 1 and 5 ignore param1 and param4. Every branch returns Unit, and
    // a constructor value of the wrong type throws ClassCastException at its cast, so the caller
    // must pair each kind with matching values.
    override operator fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Any?): Any? {
        // Values by kind. 0: wish list items, DalneTroComponent, ListPayload, MutableState of
        // SpacingMetrics. 1: gift cards, a Modifier, GiftCardDetailsComponent, MutableState of
        // PinState. 2: reviews plus three provider functions. 3: points records,
        // InitialLoadSucceeded, PointsHistoryComponent, MutableState. 4: DemoItems, Context,
        // DelegatingComponent, delete callback. Others: ImageTextModule, ContentModuleLink, click
        // function, numeric State.
        when (kind) {
            0 -> {
                val lazyItem = param1 as androidx.compose.foundation.lazy.grid.k
                val index = (param2 as Number).toInt()
                val composer = param3 as Composer
                val changedParams = (param4 as Number).toInt()
                // The 0x6 field of changedParams is filled in only when the caller left it zero,
                // with 0x4 if impl.h(lazyItem) is true and 0x2 otherwise; for example
                // changedParams 0 with h true gives 0x4.
                val bits = if ((changedParams and 0x6) == 0) (if ((composer as ComposerImpl).h(lazyItem)) 0x4 else 0x2) or changedParams else changedParams
                // The 0x30 field is filled the same way from impl.f(index), 0x20 or 0x10;
                // continuing the example, f false turns 0x4 into 0x14.
                val bits2 = if ((changedParams and 0x30) == 0) bits or (if ((composer as ComposerImpl).f(index)) 0x20 else 0x10) else bits
                // invalid is false only when the masked bits equal exactly 0x92: changedParams
                // 0x92 passes through both steps unchanged and gives false, while 0x14 masks to
                // 0x10 and gives true.
                val invalid = (bits2 and 0x93) != 0x92
                val magicNumber = bits2 and 0x1
                val impl = composer as ComposerImpl
                // Only when impl.V accepts the low bit and invalid is the item content emitted;
                // otherwise impl.Y runs instead and nothing below is rebuilt.
                if (impl.V(magicNumber, invalid)) {
                    // index must lie inside items, and the element must be a WishListItem.
                    val item = (items as List<*>)[index] as WishListItem
                    impl.e0(-1024812207)
                    val product = item.product
                    val dalneTro = state as DalneTroComponent
                    // The component's stateFlow is collected here, so each new ProductListState it
                    // emits reaches this item.
                    val collectedState = StateCollectors.collect(dalneTro.stateFlow, impl, 0)
                    impl.e0(382585774)
                    // loggedIn starts as true and is created only when the slot read returns
                    // ComposerConstants.Empty, so later passes keep the same MutableState and
                    // whatever value was written into it.
                    var wishListProduct = impl.S()
                    if (wishListProduct == ComposerConstants.Empty) {
                        wishListProduct = ComposeHelpers.stateOf(true)
                        impl.p0(wishListProduct)
                    }
                    val loggedIn = wishListProduct as MutableState<*>
                    // selected is the second stored flag, starting false and created under the
                    // same empty-slot rule.
                    var productState = ComposerGroups.nextGroup(382588047, impl, false)
                    if (productState == ComposerConstants.Empty) {
                        productState = ComposeHelpers.stateOf(false)
                        impl.p0(productState)
                    }
                    val selected = productState as MutableState<*>
                    impl.s(false)
                    val productCollected = collectedState.value as ProductListState
                    impl.e0(382591163)
                    // The refresh coroutine is rebuilt whenever dalneTro or product changes, so it
                    // never holds a stale component or product.
                    val effectDeps = impl.j(dalneTro) or impl.j(product)
                    var wishListItem = impl.S()
                    if (effectDeps || wishListItem == ComposerConstants.Empty) {
                        wishListItem = RefreshFlagsCoroutine(dalneTro, product, loggedIn, selected, null)
                        impl.p0(wishListItem)
                    }
                    val refreshEffect = wishListItem as (Any?, Any?) -> Any?
                    impl.s(false)
                    // The effect gets the latest ProductListState together with a
                    // RefreshFlagsCoroutine that holds both loggedIn and selected.
                    ComposeHelpers.launchEffect(impl, productCollected, refreshEffect)
                    // The stored loggedIn flag picks the branch: true shows a ProductCard with a
                    // change action, false shows an UndoProductButton; each branch opens with its
                    // own e0 int.
                    val expanded = loggedIn.value as Boolean
                    val scrollState = holder as MutableState<*>
                    val spacing = payload as ListPayload
                    if (expanded) {
                        impl.e0(-1024303126)
                        val isSelected = selected.value as Boolean
                        impl.e0(382605210)
                        val effectDeps2 = impl.j(dalneTro) or impl.j(item)
                        var checked = impl.S()
                        if (effectDeps2 || checked == ComposerConstants.Empty) {
                            // Mode 2 of ShopCoroutineCallbacks is the selection action for the
                            // card; the other branch builds mode 3 for the undo button from the
                            // same dalneTro and item.
                            checked = ShopCoroutineCallbacks(dalneTro, item, 2)
                            impl.p0(checked)
                        }
                        val onSelection = checked as () -> Unit
                        impl.s(false)
                        impl.e0(382608408)
                        val inputValid = impl.j(dalneTro) or impl.j(product)
                        var checked2 = impl.S()
                        if (inputValid || checked2 == ComposerConstants.Empty) {
                            checked2 = StringCallback(dalneTro, product, 1)
                            impl.p0(checked2)
                        }
                        val change = checked2 as () -> Unit
                        impl.s(false)
                        val modifier = androidx.compose.ui.Modifier.P0_3
                        impl.e0(382616193)
                        // The width updater depends only on spacing, so it is rebuilt when
                        // impl.h(spacing) reports a change, not when the item changes.
                        val spacingChanged = impl.h(spacing)
                        var checked3 = impl.S()
                        if (spacingChanged || checked3 == ComposerConstants.Empty) {
                            checked3 = ScrollWidthUpdater(spacing, scrollState, 0)
                            impl.p0(checked3)
                        }
                        val offset = checked3 as (Any?) -> Unit
                        impl.s(false)
                        // The width comes from the SpacingMetrics value held in holder at this
                        // pass, and offset, which holds that same holder, is attached to the
                        // modifier passed with it.
                        ProductCardUi.ProductCard(product, isSelected, onSelection, change,
                                J0_2.b(J_2.o(modifier, offset), 0.0f, (scrollState.value as SpacingMetrics).width, 1), impl, 0)
                        impl.s(false)
                    } else {
                        impl.e0(-1023275569)
                        val isSelected = selected.value as Boolean
                        impl.e0(382638517)
                        val spacingChecked = impl.j(dalneTro) or impl.j(item)
                        var checked = impl.S()
                        if (spacingChecked || checked == ComposerConstants.Empty) {
                            checked = ShopCoroutineCallbacks(dalneTro, item, 3)
                            impl.p0(checked)
                        }
                        val callback = checked as () -> Unit
                        impl.s(false)
                        val modifier = androidx.compose.ui.Modifier.P0_3
                        impl.e0(382644225)
                        val spacingChanged = impl.h(spacing)
                        var checked2 = impl.S()
                        if (spacingChanged || checked2 == ComposerConstants.Empty) {
                            // Variant 1 of ScrollWidthUpdater is the undo-button counterpart of
                            // the variant 0 built for the card.
                            checked2 = ScrollWidthUpdater(spacing, scrollState, 1)
                            impl.p0(checked2)
                        }
                        val widthUpdater = checked2 as (Any?) -> Unit
                        impl.s(false)
                        ProductCardUi.UndoProductButton(product, isSelected, callback,
                                J0_2.b(J_2.o(modifier, widthUpdater), 0.0f, (scrollState.value as SpacingMetrics).width, 1), impl, 0)
                        impl.s(false)
                    }
                    impl.s(false)
                } else {
                    // Reached when the skip check fails, so the previous output of this item stays
                    // as it was.
                    impl.Y()
                }
                return Unit
            }
            1 -> {
                // This branch runs no change-flag check and renders the page on every call.
                val pageIndex = (param2 as Number).toInt()
                val renderScope = param3 as Composer
                val card = (items as List<*>)[pageIndex] as GiftCard
                val details = payload as GiftCardDetailsComponent
                val labels = details.balance
                val termsTitle = labels.giftCardTermsTitle
                // Whether the PIN is shown comes from the PinState held in holder, read again on
                // every pass.
                val showPinIntent = ((holder as MutableState<*>).value as PinState).shouldShowPin
                val impl = renderScope as ComposerImpl
                impl.e0(-415051756)
                val cardContext = impl.j(details) or impl.j(card)
                var lambdaHolder = impl.S()
                if (cardContext || lambdaHolder == ComposerConstants.Empty) {
                    // DeferredAction 27 holds both details and card and is rebuilt when either of
                    // them changes.
                    lambdaHolder = DeferredAction(27, details, card)
                    impl.p0(lambdaHolder)
                }
                val onInitialize = lambdaHolder as () -> Unit
                impl.s(false)
                impl.e0(-415048876)
                val resetHandler = impl.j(details)
                var resetAction = impl.S()
                if (resetHandler || resetAction == ComposerConstants.Empty) {
                    // The back action is a reference bound to details' onBackClicked method and is
                    // built once per details instance.
                    val navRef = LoyaltyActionRef(0, details, GiftCardDetailsComponent::class.java, "onBackClicked", "onBackClicked()V", 0, 18)
                    impl.p0(navRef)
                    resetAction = navRef
                }
                impl.s(false)
                val navigateBack = resetAction as () -> Unit
                val termsBody = labels.giftCardTermsBody
                val removeModal = details.removeModal
                // state supplies the page's Modifier, and the terms title and body both come from
                // details.balance.
                GiftCardPages.CardPage(state as androidx.compose.ui.Modifier, card, termsTitle, termsBody, removeModal, showPinIntent, onInitialize, navigateBack, impl, 0)
                return Unit
            }
            2 -> {
                val lazyItem = param1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (param2 as Number).toInt()
                val composer = param3 as Composer
                val changedParams = (param4 as Number).toInt()
                val bits = if ((changedParams and 0x6) == 0) (if ((composer as ComposerImpl).h(lazyItem)) 0x4 else 0x2) or changedParams else changedParams
                val bits2 = if ((changedParams and 0x30) == 0) bits or (if ((composer as ComposerImpl).f(index)) 0x20 else 0x10) else bits
                val invalid = (bits2 and 0x93) != 0x92
                val magicNumber = bits2 and 0x1
                val impl = composer as ComposerImpl
                if (impl.V(magicNumber, invalid)) {
                    val review = (items as List<*>)[index] as RatingsDetailsData
                    impl.e0(-29990349)
                    impl.e0(-1386438607)
                    // The three click handlers share one pattern: EntryClickHandler wraps a
                    // provider from state, payload or holder with the review, and modes 0, 1 and 2
                    // tell them apart.
                    val detailScreenProvider = state as (Any?, Any?) -> Any?
                    val productContext = impl.h(detailScreenProvider) or impl.j(review)
                    var clickHandler = impl.S()
                    if (productContext || clickHandler == ComposerConstants.Empty) {
                        clickHandler = EntryClickHandler(detailScreenProvider, review, 0)
                        impl.p0(clickHandler)
                    }
                    val detailScreenOnStart = clickHandler as (Any?) -> Unit
                    impl.s(false)
                    impl.e0(-1386436176)
                    val productScreenProvider = payload as (Any?, Any?) -> Any?
                    val productContextZ = impl.h(productScreenProvider) or impl.j(review)
                    var handlerObject = impl.S()
                    if (productContextZ || handlerObject == ComposerConstants.Empty) {
                        handlerObject = EntryClickHandler(productScreenProvider, review, 1)
                        impl.p0(handlerObject)
                    }
                    val onClickHandler = handlerObject as (Any?) -> Unit
                    impl.s(false)
                    impl.e0(-1386433875)
                    val accountScreenProvider = holder as (Any?, Any?) -> Any?
                    val handlerContext = impl.h(accountScreenProvider) or impl.j(review)
                    var nextHandler = impl.S()
                    if (handlerContext || nextHandler == ComposerConstants.Empty) {
                        nextHandler = EntryClickHandler(accountScreenProvider, review, 2)
                        impl.p0(nextHandler)
                    }
                    val onProductClick = nextHandler as (Any?) -> Unit
                    impl.s(false)
                    // The same modifier is built fresh on each pass and passed to ReviewItem with
                    // the three handlers.
                    val modifier = J0_2.e(androidx.compose.ui.Modifier.P0_3, 1.0f)
                    CommerceComposables.ReviewItem(review, detailScreenOnStart, onClickHandler, onProductClick, modifier, impl, 24576)
                    impl.s(false)
                } else {
                    impl.Y()
                }
                return Unit
            }
            3 -> {
                val lazyItem = param1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (param2 as Number).toInt()
                val composer = param3 as Composer
                val changedParams = (param4 as Number).toInt()
                val bits = if ((changedParams and 0x6) == 0) (if ((composer as ComposerImpl).h(lazyItem)) 0x4 else 0x2) or changedParams else changedParams
                val bits2 = if ((changedParams and 0x30) == 0) bits or (if ((composer as ComposerImpl).f(index)) 0x20 else 0x10) else bits
                val invalid = (bits2 and 0x93) != 0x92
                val magicNumber = bits2 and 0x1
                val impl = composer as ComposerImpl
                if (impl.V(magicNumber, invalid)) {
                    val entry = (items as List<*>)[index] as PointsHistoryRecord
                    impl.e0(251904907)
                    // Every record gets a TransactionRow followed by a divider in the theme's
                    // divider colour.
                    RewardsScreens.TransactionRow(entry, impl, 0)
                    V1_2.f(null, 0.0f, ColorConversions.toColor(DesignSystem.colors(impl).divider), impl, 0, 0x3)
                    impl.e0(-684605581)
                    // The footer is drawn only below the record whose recordId matches the last
                    // element of pointsHistoryRecords. For example, with 20 loaded records only
                    // index 19 matches, and the other 19 rows render no footer.
                    val lastEntry = entry.recordId
                    val component = state as InitialLoadSucceeded
                    val latestEntry = ListExtensions.lastOrNull(component.pointsHistoryRecords) as PointsHistoryRecord?
                    if (lastEntry == latestEntry?.recordId) {
                        val hasExtraPages = component.hasNextPage
                        // Three cases: a next page whose load failed shows a retry row, a next
                        // page still loading shows a spinner, and no next page leaves only an
                        // empty group.
                        if (hasExtraPages && component.isNextPageLoadingFailed) {
                            impl.e0(252199933)
                            val errorModifier = androidx.compose.foundation.layout.c_2.G(androidx.compose.ui.Modifier.P0_3.then(J0_2.c),
                                    0.0f, DesignSystem.spacing(impl).paddingLarge, 1)
                            val alignment = androidx.compose.ui.Alignment.CenterHorizontally
                            val measurePolicy = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.Arrangement.Top,
                                    alignment, impl, 0x30)
                            // The hash of impl.R is used as the composite key for the layout node
                            // emitted below.
                            val scopeId = impl.R.hashCode()
                            val compositionLocal = impl.n()
                            val wrappedModifier = impl.materialize(errorModifier)
                            val constructor = NodeSetters.constructor
                            // An empty impl.B() ends in ComposeHelpers.invalidApplier before any
                            // node work begins.
                            if (impl.B() == null) {
                                ComposeHelpers.invalidApplier()
                            }
                            impl.i0()
                            // When impl.Q is true a node is made through NodeSetters.constructor;
                            // otherwise impl.s0 is called instead.
                            if (impl.Q) {
                                impl.m(constructor)
                            } else {
                                impl.s0()
                            }
                            ComposeHelpers.updateNode(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                            ComposeHelpers.updateNode(impl, compositionLocal, NodeSetters.setLocals)
                            val idUpdate = NodeSetters.setCompositeKeyHash
                            // The key hash is written only when impl.Q is true or the stored slot
                            // differs from scopeId, so an unchanged key costs no update.
                            if (impl.Q || impl.S() != scopeId) {
                                ComposerHelper.updateCompositeKeyHash(scopeId, impl, scopeId, idUpdate)
                            }
                            ComposeHelpers.updateNode(impl, wrappedModifier, NodeSetters.setModifier)
                            // The column stacks the cancel text above the clickable title text,
                            // both in the theme's text colour.
                            AppText.Text(AppStrings.current(impl).cancelText(), null,
                                    TypographyStyle.copy(DesignSystem.typography(impl).bodyStyle, null, 0.0f, 0.0f, 0.0f, DesignSystem.colors(impl).textColor, false,
                                    false, 239), ButtonModifier(0x3), 0, 0, impl, 0, 0x32)
                            val accountScreen2 = AppStrings.current(impl).title()
                            val colorValue = DesignSystem.colors(impl).textColor
                            impl.e0(-471557069)
                            val historyComponent = payload as PointsHistoryComponent
                            val storeInQuery = impl.j(historyComponent)
                            var event = impl.S()
                            if (storeInQuery || event == ComposerConstants.Empty) {
                                // ActionRunnable 24 runs against historyComponent together with
                                // the MutableState from holder, and a change in historyComponent
                                // makes the composer rebuild it.
                                event = ActionRunnable(24, historyComponent, holder as MutableState<*>)
                                impl.p0(event)
                            }
                            val loadHistoryEvent = event as () -> Unit
                            impl.s(false)
                            ClickableText.Text(null, accountScreen2, false, colorValue, false, false, loadHistoryEvent, impl, 384, 0x31)
                            // s(true) closes the node opened above and s(false) closes the group
                            // opened at 280; the order must mirror the opening.
                            impl.s(true)
                            impl.s(false)
                        } else if (hasExtraPages) {
                            impl.e0(253651198)
                            // The loading footer uses medium padding and start alignment, where
                            // the retry footer uses large padding and centred alignment.
                            val loadingIndicator = androidx.compose.foundation.layout.c_2.G(androidx.compose.ui.Modifier.P0_3.then(J0_2.c),
                                    0.0f, DesignSystem.spacing(impl).paddingMedium, 1)
                            val layoutPolicy = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.Arrangement.Top,
                                    androidx.compose.ui.Alignment.Start, impl, 0)
                            val nodeId = impl.R.hashCode()
                            val contextProvider = impl.n()
                            val loadIndicatorModifier = impl.materialize(loadingIndicator)
                            val nodeConstructor = NodeSetters.constructor
                            if (impl.B() == null) {
                                ComposeHelpers.invalidApplier()
                            }
                            impl.i0()
                            if (impl.Q) {
                                impl.m(nodeConstructor)
                            } else {
                                impl.s0()
                            }
                            ComposeHelpers.updateNode(impl, layoutPolicy, NodeSetters.setMeasurePolicy)
                            ComposeHelpers.updateNode(impl, contextProvider, NodeSetters.setLocals)
                            val idSetter = NodeSetters.setCompositeKeyHash
                            if (impl.Q || impl.S() != nodeId) {
                                ComposerHelper.updateCompositeKeyHash(nodeId, impl, nodeId, idSetter)
                            }
                            ComposeHelpers.updateNode(impl, loadIndicatorModifier, NodeSetters.setModifier)
                            LoadingIndicator.show(null, impl, 0, 1)
                            impl.s(true)
                            impl.s(false)
                        } else {
                            // With no next page an empty group with its own int is still opened
                            // and closed, so every branch leaves a group behind.
                            impl.e0(254073077)
                            impl.s(false)
                        }
                    }
                    // These two calls close the groups opened at 273 and 270.
                    impl.s(false)
                    impl.s(false)
                } else {
                    impl.Y()
                }
                return Unit
            }
            4 -> {
                val lazyItem = param1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (param2 as Number).toInt()
                val composer = param3 as Composer
                val changedParams = (param4 as Number).toInt()
                // This branch does the same change-flag arithmetic as kinds 0, 2 and 3, only
                // spelled out step by step, and gives the same result.
                var currentParams = changedParams
                var adjustedParams = if ((currentParams and 0x6) == 0) {
                    val bit = if ((composer as ComposerImpl).h(lazyItem)) 0x4 else 0x2
                    bit or currentParams
                } else {
                    currentParams
                }
                val updatedParams = if ((currentParams and 0x30) == 0) {
                    val bit = if ((composer as ComposerImpl).f(index)) 0x20 else 0x10
                    adjustedParams or bit
                } else {
                    adjustedParams
                }
                val invalid = (updatedParams and 0x93) != 0x92
                val magicNumber = updatedParams and 0x1
                val impl = composer as ComposerImpl
                if (impl.V(magicNumber, invalid)) {
                    val item = (items as List<*>)[index] as DemoItem
                    impl.e0(-1082096342)
                    val onDeleted = holder as () -> Unit
                    val context = state as Context
                    val renderer = payload as DelegatingComponent
                    // Rendering is handed to ProxyUtils with the Context from state, the
                    // DelegatingComponent from payload and the delete callback from holder.
                    ProxyUtils.render(context, item, renderer, onDeleted, impl, 0)
                    impl.s(false)
                } else {
                    impl.Y()
                }
                return Unit
            }
            else -> {
                val pageIndex = (param2 as Number).toInt()
                val composer = param3 as Composer
                val source = items as ImageTextModule
                val imageList = source.images
                // The page index wraps around the image list: with 3 images, page 7 shows image 7
                // % 3 = 1. An empty images list makes the % throw ArithmeticException.
                val actualIndex = pageIndex % imageList.size
                val item = imageList[actualIndex] as ContentModuleImage
                val sourceUri = item.src
                val alignment = androidx.compose.ui.layout.ContentScale.Crop
                val initialModifier = J0_2.e(androidx.compose.ui.Modifier.P0_3, 1.0f)
                val volumeFlow = holder as State<*>
                // The number in holder is read on each pass and converted through Double to Float
                // before it is passed to J0_2.g.
                val ratioFloat = (volumeFlow.value as Number).toDouble().toFloat()
                val fullModifier = J0_2.g(initialModifier, ratioFloat)
                val impl = composer as ComposerImpl
                impl.e0(1562849979)
                val module = state as ContentModuleLink
                val moduleChanged = impl.j(module)
                val interactionState = payload as (Any?) -> Unit
                // LinkClickAction 19 holds the module and the click function and is rebuilt when
                // either of them changes.
                val actionContext = moduleChanged or impl.h(interactionState)
                var clickHandler = impl.S()
                if (actionContext || clickHandler == ComposerConstants.Empty) {
                    clickHandler = LinkClickAction(19, module, interactionState)
                    impl.p0(clickHandler)
                }

                val onClickHandler = clickHandler as () -> Unit

                impl.s(false)
                // finalModifier wraps fullModifier with onClickHandler, so this modifier carries
                // the click.
                val finalModifier = androidx.compose.foundation.v_2.l(fullModifier, onClickHandler, null, false, 15)
                // The image is loaded from item.src with item.alt as its description and cropped
                // to fill the modifier's bounds.
                RemoteImage.show(sourceUri, item.alt, finalModifier, 0, alignment, null, 0.0f, false, null, impl, 0x6000, 0x1e8)

                return Unit
            }
        }
    }
}
