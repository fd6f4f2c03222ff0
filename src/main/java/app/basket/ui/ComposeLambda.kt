/*
 * Builds one Function4 body that emits Compose content for lazy list items, a sticky header and
 * pager pages, and the variant value picks the branch. Each call receives a scope, an index or
 * page number, a Composer and a changed-flags integer. data holds the item list or banner, owner
 * holds a view model, ref, modifier or state, and handler holds callbacks or selection state.
 * Variants 0 to 3 compute dirty bits from the changed flags, emit a row or card only when the
 * composer check passes, and build a new click lambda only when an input check flags a change or
 * nothing is stored yet. Variant 4 and the default branch build layout nodes directly through
 * NodeUpdates and NodeSetters, while variants 5 and 6 pass straight to pager page composables.
 */
package app.basket.ui

import address.AddressListViewModel
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.zIndex
import bag.BagItemCallbacks
import bag.BagViewModel
import banner.BannerCta
import banner.BannerImage
import banner.HeroBanner
import bannerui.BannerComposables
import basket.BasketViewModel
import buttons.ButtonComposables
import callbacks.ClickLambda
import cards.AddressCardComposables
import cards.SelectionCallback
import app.basket.model.Address
import cart.LineItem
import cart.LineItemCallbacks
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import app.components.VisualNavCarouselComponent
import app.components.VisualNavigationCarousel
import composeutils.ComposeOutlines
import content.DealItem
import content.PromoItem
import deals.DealActions
import header.StickyHeaderModel
import kotlin.jvm.internal.Ref
import layoutnode.NodeSetters
import lineitem.LineItemComposables
import palette.Palette
import promos.PromoActions
import runtime.NodeUpdates
import runtime.StateValue
import app.modal.ShippingAddressModel
import app.theme.CustomColors
import app.theme.DesignSystem
import app.theme.SpacingTokens
import app.compose3.TileComposables
import widgets.DealPagerComposables
import widgets.ImageComposables
import widgets.PromoPagerComposables

/**
 * Shared composable body for lazy list items, a sticky header and pager pages;
 * [variant] selects which content is emitted.
 */
class ComposeLambda(
    val data: Any?,
    val owner: Any?,
    val handler: Any?,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Every branch casts receiver, indexArg, composerArg and changedArg to the types it expects
     * and returns Unit. A variant paired with the wrong data, owner or handler types fails with
     * ClassCastException, and an index outside the list's bounds fails on the lookup. Variants 0
     * to 4 expect a LazyItemScope receiver, while 5, 6 and any other value expect a PagerScope.
     */
    override fun invoke(receiver: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The branches compare this sentinel by identity with the value read back before each
        // click handler is reused, so an empty slot forces a new handler to be built.
        val empty = Composer.Empty
        val handler = this.handler
        val owner = this.owner
        val data = this.data
        when (variant) {
            0 -> {
                val scope = receiver as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                // Bits 0x6 of changed describe the scope. When the caller left them at zero, 4 or
                // 2 is added depending on the h check of the scope.
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).h(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                // The index works the same way in bits 0x30: 32 is added if the f check on index
                // reports it, 16 otherwise.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).f(index)) 32 else 16)
                }
                // Trace: changed = 0 with both checks false gives dirty = 2 or 16 = 18, and 18 and
                // 0x93 = 18, so shouldCompose is true. changed = 0x80 with the same checks gives
                // 0x92 = 146, so shouldCompose is false. Only that exact pattern of bits 0x80,
                // 0x10 and 0x2 turns it off.
                val shouldCompose = (dirty and 0x93) != 146
                val skipBit = dirty and 1
                val impl = composer as ComposerImpl
                // The row is emitted only when V accepts the skip bit and shouldCompose. Otherwise
                // the else branch calls Y instead.
                if (impl.V(skipBit, shouldCompose)) {
                    // Here data must be an ArrayList of LineItem, while variant 1 accepts any
                    // List.
                    val lineItem = (data as ArrayList<*>)[index] as LineItem
                    impl.e0(514091949)
                    impl.e0(-1230341141)
                    val viewModel = owner as BasketViewModel
                    val viewModelChanged = impl.j(viewModel)
                    val callbacks = handler as LineItemCallbacks
                    // Kotlin's or on Booleans does not short-circuit, so the j checks on the view
                    // model, the callbacks and the line item all run on every pass.
                    val invalid = viewModelChanged or impl.j(callbacks) or impl.j(lineItem)
                    var onClick = impl.S()
                    // A new LineItemClickLambda tagged 0 is built only when an input changed or
                    // the read-back value is the Empty sentinel. Otherwise the earlier instance is
                    // reused, so LineItemRow keeps receiving the same onClick object.
                    if (invalid || onClick === empty) {
                        onClick = LineItemClickLambda(viewModel, callbacks, lineItem, 0)
                        impl.p0(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    impl.s(false)
                    LineItemComposables.LineItemRow(lineItem, onClickAction, impl, 0)
                    // After each row, including the last, the medium spacing token from
                    // LocalSpacing is passed with Modifier.Companion to r_2.u.
                    val companion = Modifier.Companion
                    impl.e0(-1599507308)
                    val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                    impl.s(false)
                    com.squareup.picasso.r_2.u(companion, spacing.medium, impl, false)
                } else {
                    impl.Y()
                }
                return Unit
            }
            // This follows the same flow as variant 0 for the bag screen. data is any List, owner
            // is a BagViewModel, handler is BagItemCallbacks, and the click lambda is tagged 1
            // instead of 0.
            1 -> {
                val scope = receiver as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).h(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).f(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val impl = composer as ComposerImpl
                if (impl.V(dirty and 1, shouldCompose)) {
                    val lineItem = (data as List<*>)[index] as LineItem
                    impl.e0(280202751)
                    impl.e0(1810155353)
                    val viewModel = owner as BagViewModel
                    val viewModelChanged = impl.j(viewModel)
                    val callbacks = handler as BagItemCallbacks
                    val invalid = viewModelChanged or impl.j(callbacks) or impl.j(lineItem)
                    var onClick = impl.S()
                    if (invalid || onClick === empty) {
                        onClick = LineItemClickLambda(viewModel, callbacks, lineItem, 1)
                        impl.p0(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    impl.s(false)
                    LineItemComposables.LineItemRow(lineItem, onClickAction, impl, 0)
                    val companion = Modifier.Companion
                    impl.e0(-1599507308)
                    val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                    impl.s(false)
                    com.squareup.picasso.r_2.u(companion, spacing.medium, impl, false)
                } else {
                    impl.Y()
                }
                return Unit
            }
            2 -> {
                val scope = receiver as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).h(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).f(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val impl = composer as ComposerImpl
                if (impl.V(dirty and 1, shouldCompose)) {
                    val address = (data as List<*>)[index] as Address
                    impl.e0(1713424263)
                    impl.e0(1856386525)
                    // The spacing call runs only before the second and later addresses. With three
                    // addresses, two spacers are emitted, at indexes 1 and 2, and none before the
                    // first card.
                    if (index > 0) {
                        val companion = Modifier.Companion
                        impl.e0(-1599507308)
                        val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                        impl.s(false)
                        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, spacing.medium))
                    }
                    impl.s(false)
                    val viewModel = owner as AddressListViewModel
                    val phone = address.phone
                    val isDefault = address.isDefault
                    val firstName = address.firstName
                    val lastName = address.lastName
                    val address1 = address.address1
                    val address2 = address.address2
                    val city = address.city
                    val state = address.state
                    val postalCode = address.postalCode
                    val country = address.country
                    // The Address fields are copied into a ShippingAddressModel for AddressCard,
                    // with phone and isDefault placed after the postal fields.
                    val shippingAddress = ShippingAddressModel(
                        firstName, lastName, "", address1, address2, city, state, postalCode, country, phone, isDefault
                    )
                    val itemSpacing = AddressCardComposables.itemSpacing
                    val selectedIndex = handler as MutableIntState
                    // The selection state is shared by all cards. A card is selected when the
                    // MutableIntState in handler holds its index, so at most one card matches at a
                    // time.
                    val isSelected = selectedIndex.intValue == index
                    impl.e0(1856400650)
                    // Trace: if dirty's 0x30 bits equal 32, the result is true at once. If they
                    // are 16 or 48, the xor gives 32 or 0, which is not above 32, so the result is
                    // false. If they are 0, the xor gives 48 and the f check on index decides. A
                    // set 0x40 bit also hands the case to the f check.
                    val indexChanged = ((dirty and 0x70) xor 0x30) > 32 && impl.f(index) || (dirty and 0x30) == 32
                    val invalid = impl.j(viewModel) or indexChanged
                    var onSelect = impl.S()
                    // A new SelectionCallback capturing the index, the view model and the shared
                    // selection state is built only when the view model or index check flags a
                    // change, or nothing is stored yet.
                    if (invalid || onSelect === empty) {
                        onSelect = SelectionCallback(index, viewModel, selectedIndex)
                        impl.p0(onSelect)
                    }
                    val onSelectAction = onSelect as Function1<*, *>
                    impl.s(false)
                    AddressCardComposables.AddressCard(shippingAddress, isSelected, onSelectAction, impl, 0)
                    // This s(false) pairs with the e0 at 174. The inner e0 at 175 was already
                    // closed at 183, and the one at 201 was closed at 210.
                    impl.s(false)
                } else {
                    impl.Y()
                }
                return Unit
            }
            3 -> {
                val scope = receiver as LazyItemScope
                val index = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).h(scope)) 4 else 2)
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).f(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val impl = composer as ComposerImpl
                if (impl.V(dirty and 1, shouldCompose)) {
                    val tile = (data as List<*>)[index] as VisualNavCarouselComponent
                    impl.e0(-1229168705)
                    val companion = Modifier.Companion
                    val startPadding: Float
                    // The first tile gets the large spacing token at its start, and every other
                    // tile gets the small one.
                    if (index == 0) {
                        impl.e0(-593834041)
                        impl.e0(-1599507308)
                        val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                        impl.s(false)
                        startPadding = spacing.large
                    } else {
                        impl.e0(-593833334)
                        impl.e0(-1599507308)
                        val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                        impl.s(false)
                        startPadding = spacing.small
                    }
                    // This closes the group still open from whichever start-padding branch ran.
                    // The end-padding branches below close both of their groups inside the branch
                    // instead.
                    impl.s(false)
                    val endPadding: Float
                    // The last-tile test uses the size of owner's visualNavCarouselComponents,
                    // while tile comes from data. With three tiles, index 0 gets large/small,
                    // index 1 gets small/small and index 2 gets small/large. A single tile gets
                    // large on both sides.
                    if (index == (owner as VisualNavigationCarousel).visualNavCarouselComponents.size - 1) {
                        impl.e0(-1228799589)
                        impl.e0(-1599507308)
                        val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                        impl.s(false)
                        endPadding = spacing.large
                        impl.s(false)
                    } else {
                        impl.e0(-1228690376)
                        impl.e0(-1599507308)
                        val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                        impl.s(false)
                        endPadding = spacing.small
                        impl.s(false)
                    }
                    val paddedModifier = androidx.compose.foundation.layout.c_2.I(
                        companion, startPadding, 0.0f, endPadding, 0.0f, 10
                    )
                    impl.e0(-593817573)
                    val onTileClick = handler as Function2<*, *, *>
                    // Unlike the address branch, the handler is checked with h rather than j, and
                    // the tile itself is included. A new click callback is therefore built when
                    // the handler, tile or index check flags a change.
                    val invalid = impl.h(onTileClick) or impl.j(tile) or
                        (((dirty and 0x70) xor 0x30) > 32 && impl.f(index) || (dirty and 0x30) == 32)
                    var onClick = impl.S()
                    if (invalid || onClick === empty) {
                        onClick = SelectionCallback(onTileClick, tile, index)
                        impl.p0(onClick)
                    }
                    val onClickAction = onClick as Function1<*, *>
                    impl.s(false)
                    // TileComposable receives paddedModifier, built from the start and end padding
                    // chosen above, along with the stored click callback. The s(false) after it
                    // closes the group opened at 236.
                    TileComposables.TileComposable(paddedModifier, tile, onClickAction, impl, 0)
                    impl.s(false)
                } else {
                    impl.Y()
                }
                return Unit
            }
            4 -> {
                receiver as LazyItemScope
                (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The early exit is possible only when bit 0x80 is set and bit 0x1 is clear. For
                // example, changed = 0x80 gives 128 and consults H, while 0x81 gives 129 and
                // always builds the header. When H returns true, Y runs and the branch returns
                // before any node code.
                if ((changed and 0x81) == 128) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.H()) {
                        skipComposer.Y()
                        return Unit
                    }
                }
                val companion = Modifier.Companion
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                // The header background is the headerBackground entry of the CustomColors provided
                // through LocalColors, converted by DesignSystem.toColor and paired with
                // RectangleShape.
                val colors = impl.l(DesignSystem.LocalColors) as CustomColors
                impl.s(false)
                val background = DesignSystem.toColor(colors.headerBackground)
                val rectangle = androidx.compose.ui.graphics.RectangleShape
                val headerModifier = J0_2.g(androidx.compose.foundation.v_2.h(companion, background, rectangle), 80f)
                val policy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start, composer, 0
                )
                // The key hash, the locals and the materialized modifier are all gathered before
                // i0 and the node step. They are written afterwards in a fixed order: measure
                // policy, composition locals, key hash, then modifier.
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(headerModifier)
                val constructor = NodeSetters.constructor
                // If B returns null, the header stops here: invalidApplier is called and a
                // NullPointerException is thrown, so no node code after it runs.
                if (impl.B() == null) {
                    NodeUpdates.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                // The Q flag chooses between m with the node constructor and s0, and the setters
                // below run after either path.
                if (impl.Q) {
                    impl.m(constructor)
                } else {
                    impl.s0()
                }
                NodeUpdates.set(composer, policy, NodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, localMap, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash setter runs when Q is set or when the value read back differs from
                // keyHash. When neither holds, the update is skipped.
                if (impl.Q || impl.S() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                NodeUpdates.set(composer, materialized, NodeSetters.setModifier)
                // owner and handler must both be Ref.ObjectRef, and owner's element must be a
                // StateValue. Both refs go to n_2 to form the onSelect callback handed to
                // StickyHeaderContent.
                val selectionRef = owner as Ref.ObjectRef<*>
                val selection = selectionRef.element as StateValue
                val pendingRef = handler as Ref.ObjectRef<*>
                val onSelect = androidx.compose.foundation.lazy.grid.n_2(22, pendingRef, selectionRef)
                CommerceComposables.StickyHeaderContent(data as StickyHeaderModel, selection, onSelect, composer, 0)
                // Below the header content, an element built from Modifier.Companion with the
                // Gray50 palette colour and RectangleShape is emitted through c_2.h.
                androidx.compose.foundation.layout.c_2.h(
                    composer,
                    androidx.compose.foundation.v_2.h(
                        J0_2.g(J0_2.e(companion, 1.0f), 1f),
                        DesignSystem.toPaletteColor(Palette.Gray50.value), rectangle
                    )
                )
                // s(true) is the only close left for the node started above, since the e0 at 304
                // was already paired at 306.
                impl.s(true)
                return Unit
            }
            5 -> {
                receiver as PagerScope
                val page = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // The page number indexes data directly, so data must hold a DealItem for every
                // page the pager asks for. owner is the Modifier handed to DealPage, and handler
                // supplies the DealActions.
                val content = ((data as List<*>)[page] as DealItem).content
                val actions = handler as DealActions
                DealPagerComposables.DealPage(owner as Modifier, content, actions, composer, 0)
                return Unit
            }
            6 -> {
                receiver as PagerScope
                val page = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // This mirrors the deal pager for promotions: PromoItem content and PromoActions
                // go to PromoPage, with owner as its Modifier.
                val content = ((data as List<*>)[page] as PromoItem).content
                val actions = handler as PromoActions
                PromoPagerComposables.PromoPage(owner as Modifier, content, actions, composer, 0)
                return Unit
            }
            else -> {
                // The default branch runs for any variant outside 0 to 6. It renders one hero
                // banner page as an outer node with a TopStart policy, which holds the image and
                // an inner column node.
                receiver as PagerScope
                val page = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                val banner = data as HeroBanner
                // With three images, page 7 picks 7 % 3 = 1, the second image. An empty images
                // list makes the modulo divide by zero and throw ArithmeticException.
                val images: Any? = banner.images
                // Pages wrap around the image list.
                val image = (images as List<*>)[page % images.size] as BannerImage
                val companion = Modifier.Companion
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer as ComposerImpl
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(companion)
                // The constructor and the setters fetched in this block are reused for the inner
                // column node below, so both nodes share them.
                val constructor = NodeSetters.constructor
                if (impl.B() == null) {
                    NodeUpdates.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(constructor)
                } else {
                    impl.s0()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdates.set(composer, boxPolicy, setMeasurePolicy)
                val setCompositionLocals = NodeSetters.setCompositionLocals
                NodeUpdates.set(composer, localMap, setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposeOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                NodeUpdates.set(composer, materialized, setModifier)
                val boxScope = androidx.compose.foundation.layout.y_2.a
                val imageUrl = image.url
                val contentScale = androidx.compose.ui.layout.ContentScale.Crop
                // The image modifier reads owner as a State and converts its numeric value through
                // Double to Float before passing it to J0_2.g.
                val imageModifier = J0_2.g(
                    J0_2.e(companion, 1.0f),
                    ((owner as State<*>).value as Number).toDouble().toFloat()
                )
                // RemoteImage receives the banner image's URL and content description with
                // ContentScale.Crop, and the remaining arguments are fixed values.
                ImageComposables.RemoteImage(
                    imageUrl, image.contentDescription, imageModifier, 0, contentScale, null, 0.0f, false, null,
                    composer, 24576, 488
                )
                // The inner column's modifier is built from the outer node's scope with
                // BottomCenter alignment.
                val alignedModifier = boxScope.a(companion, androidx.compose.ui.Alignment.BottomCenter)
                val policy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start, composer, 0
                )
                // The column repeats the outer node's steps, including the null check on B that
                // throws. It uses its own key hash, locals and modifier but the same constructor
                // and setters.
                val columnKeyHash = impl.R.hashCode()
                val columnLocalMap = impl.n()
                val columnModifier = composer.materialize(alignedModifier)
                if (impl.B() == null) {
                    NodeUpdates.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(constructor)
                } else {
                    impl.s0()
                }
                NodeUpdates.set(composer, policy, setMeasurePolicy)
                NodeUpdates.set(composer, columnLocalMap, setCompositionLocals)
                if (impl.Q || impl.S() != columnKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                NodeUpdates.set(composer, columnModifier, setModifier)
                BannerComposables.BannerText(banner, composer, 0)
                // This group is opened whether or not a call to action exists, and the endGroups
                // call at the end is reached on both paths.
                impl.e0(1001934459)
                val cta: BannerCta? = banner.cta
                if (cta != null) {
                    val ctaComposer = composer as ComposerImpl
                    ctaComposer.e0(-1599507308)
                    val spacing = ctaComposer.l(DesignSystem.LocalSpacing) as SpacingTokens
                    ctaComposer.s(false)
                    // The call-to-action modifier combines the large spacing token, a 1.0f
                    // argument and zIndex 11, so it is drawn above siblings that have a lower
                    // zIndex.
                    val ctaModifier =
                        J0_2.e(androidx.compose.foundation.layout.c_2.E(companion, spacing.large), 1.0f).zIndex(11.0f)
                    impl.e0(360911847)
                    val onCtaClick = handler as Function1<*, *>
                    // A new ClickLambda tagged 5, wrapping the handler and cta, is built when the
                    // h or j check flags a change or nothing is stored yet.
                    val invalid = impl.h(onCtaClick) or impl.j(cta)
                    var onClick = impl.S()
                    if (invalid || onClick === empty) {
                        onClick = ClickLambda(onCtaClick, cta, 5)
                        impl.p0(onClick)
                    }
                    val onClickAction = onClick as Function0<*>
                    impl.s(false)
                    ButtonComposables.LinkButton(
                        cta.label, false, null, false, ctaModifier, null, null, null, onClickAction, composer, 0, 238
                    )
                }
                // endGroups runs after the column and outer node contents on both the cta and
                // no-cta paths, with the flags false, true and true.
                ComposeOutlines.endGroups(impl, false, true, true)
                return Unit
            }
        }
    }
}
