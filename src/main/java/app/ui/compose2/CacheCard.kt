/*
 * Draws a basket card by calling a Compose composer directly rather than through composable
 * functions. CacheCard is itself a three-argument function, so invoke receives a layout scope, the
 * composer and a change mask, and its constructor values are read-only inputs. invoke emits a
 * background box holding a header column, then an item list column, then a footer, and builds each
 * node with the same sequence of calls and setters. Click handlers are kept in the composer
 * between passes and rebuilt only when the values they capture change.
 */
package app.ui.compose2

import actions.BasketAction
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.B_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import app.basket.model.Basket
import app.basket.model.BasketItem
import app.cart.DeliveryOptionsComponent
import filters.ItemFilter
import app.functions.ComposeHelpers
import inventory.InventorySource
import node.NodeSetters
import app.tokens.AppColors
import rows.BasketItemRow
import runtime.ComposeUtils
import app.functions.ComposerConstants
import runtime.ComposerHandle
import runtime.RememberedAction
import app.strings.AppStrings
import app.support.AppText
import app.support.ProducerHelpers
import app.theme.DesignSystem
import app.color.TypographyStyle
import app.functions.*

// Content of the basket card: header, limit and count badge, item list and footer.
class CacheCard(
    val presenter: DeliveryOptionsComponent,
    val cacheInfo: Basket,
    val onClick: (Boolean) -> Unit,
    val isGapsSelected: Boolean,
    val selectedDeliveryTime: String,
    val footerText: String,
    val cacheSize: Int,
    val deliveryStr: String,
    val itemDescription: String
) : Function3<B_2, ComposerHandle, Int, Unit> {

    // Reads only the constructor values and the composer; the scope argument is never used. The
    // card's parts are emitted in a fixed order: background box, header column, list column,
    // footer.
    override fun invoke(scope: B_2, composer: ComposerHandle, changed: Int) {
        // The mask 0x11 keeps bits 0 and 4 of changed, and only 16 passes: changed = 0x10 gives
        // 16, so impl.H() is consulted, while 0x11 gives 17 and 0x01 gives 1, and both go straight
        // to building the card. Because && short-circuits, impl.H() is called only after the mask
        // matches. The cast needs a ComposerImpl; any other ComposerHandle throws
        // ClassCastException.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            // Modifier here is the empty companion object, and every chain below starts from it,
            // so no chain takes settings from another.
            val modifier = Modifier
            val fullWidth = J0_2.e(modifier, 1.0f)
            val backgroundColor = DesignSystem.color(ProducerHelpers.colors(composer).cardBackground)
            val topRadius = 5f
            val background = androidx.compose.foundation.v_2.h(
                fullWidth, backgroundColor,
                androidx.compose.foundation.shape.d_2.c(topRadius, topRadius)
            )
            val centerAlignment = androidx.compose.ui.Alignment.Center
            val boxPolicy = androidx.compose.foundation.layout.u_2.d(centerAlignment, false)
            val impl = composer as ComposerImpl

            // Outer box node with the card background
            val boxKeyHash = impl.R.hashCode()
            val boxLocals = impl.n()
            val boxModifier = composer.materialize(background)
            val createNode = NodeSetters.createNode
            // The same sequence repeats for the header column, the badge and the list: the
            // impl.B() null check, impl.i0(), the branch on impl.Q, then the measure policy, local
            // map, key hash and modifier setters. A change to one copy usually belongs in all
            // four.
            if (impl.B() == null) {
                ComposeUtils.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(createNode)
            } else {
                impl.s0()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeUtils.set(composer, boxPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            ComposeUtils.set(composer, boxLocals, setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash setter runs only when impl.Q is true or impl.S() differs from the hash
            // taken from impl.R. The other three setters go through ComposeUtils.set on every
            // pass.
            if (impl.Q || impl.S() != boxKeyHash) {
                ComposeHelpers.applyKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeUtils.set(composer, boxModifier, setModifier)

            // Header column
            val columnModifier = androidx.compose.foundation.layout.c_2.G(
                J0_2.e(modifier, 1.0f),
                ProducerHelpers.spacing(composer).medium, 0.0f, 2
            )
            val arrangement = androidx.compose.foundation.layout.Arrangement.Top
            val startAlignment = androidx.compose.ui.Alignment.Start
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, startAlignment, composer, 0)
            val columnKeyHash = impl.R.hashCode()
            val columnLocals = impl.n()
            val columnMaterialized = composer.materialize(columnModifier)
            if (impl.B() == null) {
                ComposeUtils.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(createNode)
            } else {
                impl.s0()
            }
            ComposeUtils.set(composer, columnPolicy, setMeasurePolicy)
            ComposeUtils.set(composer, columnLocals, setLocalMap)
            if (impl.Q || impl.S() != columnKeyHash) {
                ComposeHelpers.applyKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            ComposeUtils.set(composer, columnMaterialized, setModifier)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(modifier, ProducerHelpers.spacing(composer).large))
            val texts = AppStrings.current(composer)
            // count comes from the cacheSize constructor value, not from cacheInfo. It sets the
            // title and decides whether the limit line and badge appear; with cacheSize = 3 the
            // title is itemCountTitle("3").
            val count = cacheSize
            val title = texts.itemCountTitle(count.toString())
            // All three text styles in the card copy a typography entry with the same argument
            // list and differ only in the base style (title, body, label). Each takes textColor
            // from the theme colors.
            val titleStyle = TypographyStyle.copy(
                ProducerHelpers.typography(composer).title, null, 0.0f, 0.0f, 0.0f,
                ProducerHelpers.colors(composer).textColor, false, false, 239
            )
            AppText.text(
                title,
                androidx.compose.foundation.layout.c_2.I(modifier, ProducerHelpers.spacing(composer).small, 0.0f, 0.0f, 0.0f, 14),
                titleStyle, null, 0, 0, composer, 0, 56
            )
            impl.e0(2107173044)
            val empty = ComposerConstants.empty
            // A count of 0 skips both the limit line and the badge, leaving only the title and the
            // spacing after it.
            if (count != 0) {
                impl.e0(2107171810)
                // The limit line appears only when cacheInfo.limit differs from
                // cacheInfo.itemLimit. For example, limit 10 against itemLimit 20 shows
                // limitLabel("10"), while equal values show nothing.
                if (cacheInfo.limit != cacheInfo.itemLimit) {
                    androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(modifier, ProducerHelpers.spacing(composer).tiny))
                    val limitText = AppStrings.current(composer).limitLabel(cacheInfo.limit.toString())
                    val limitStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composer).body, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composer).textColor, false, false, 239
                    )
                    AppText.text(
                        limitText,
                        androidx.compose.foundation.layout.c_2.I(modifier, ProducerHelpers.spacing(composer).small, 0.0f, 0.0f, 0.0f, 14),
                        limitStyle, null, 0, 0, composer, 0, 56
                    )
                }
                impl.s(false)
                // The badge needs a positive availableCount() in addition to a non-zero cacheSize,
                // so a basket with items but none available shows no badge.
                if (cacheInfo.availableCount() > 0) {
                    androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(modifier, ProducerHelpers.spacing(composer).medium))
                    val borderColor = DesignSystem.color(ProducerHelpers.colors(composer).outline)
                    val badgeRadius = 12f
                    val bordered = BorderKt.a(
                        modifier, 1f, borderColor,
                        androidx.compose.foundation.shape.d_2.a(badgeRadius)
                    )

                    // Count badge box node
                    val badgePolicy = androidx.compose.foundation.layout.u_2.d(centerAlignment, false)
                    val badgeKeyHash = impl.R.hashCode()
                    val badgeLocals = impl.n()
                    val badgeMaterialized = composer.materialize(bordered)
                    if (impl.B() == null) {
                        ComposeUtils.invalidApplier()
                    }
                    impl.i0()
                    if (impl.Q) {
                        impl.m(createNode)
                    } else {
                        impl.s0()
                    }
                    ComposeUtils.set(composer, badgePolicy, setMeasurePolicy)
                    ComposeUtils.set(composer, badgeLocals, setLocalMap)
                    if (impl.Q || impl.S() != badgeKeyHash) {
                        ComposeHelpers.applyKeyHash(badgeKeyHash, impl, badgeKeyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, badgeMaterialized, setModifier)
                    val label: String
                    // With cacheSize 5 and availableCount() 5 the badge reads allItemsLabel().
                    // With availableCount() 3 it reads countLabel(3), which uses the available
                    // number rather than cacheSize.
                    if (count == cacheInfo.availableCount()) {
                        impl.e0(-1553366018)
                        label = AppStrings.current(composer).allItemsLabel()
                        impl.s(false)
                    } else {
                        impl.e0(-1553241832)
                        label = AppStrings.current(composer).countLabel(cacheInfo.availableCount())
                        impl.s(false)
                    }
                    val labelStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composer).label, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composer).textColor, false, false, 239
                    )
                    val horizontalPadding = 20f
                    val padded = androidx.compose.foundation.layout.c_2.H(
                        modifier, horizontalPadding, badgeRadius, horizontalPadding, badgeRadius
                    )
                    impl.e0(1335402814)
                    // Using or instead of || evaluates all three checks even when the first is
                    // true. A new RememberedAction is built when any check is true or when
                    // impl.S() returns ComposerConstants.empty. Otherwise the object returned by
                    // impl.S() becomes the handler, so it stays the same while presenter,
                    // deliveryStr and footerText do not change.
                    val labelInvalid = impl.j(presenter) or impl.h(deliveryStr) or impl.h(footerText)
                    var labelAction = impl.S()
                    if (labelInvalid || labelAction === empty) {
                        labelAction = RememberedAction(presenter, deliveryStr, footerText, 8)
                        impl.p0(labelAction)
                    }
                    // The cast checks only that the object is a zero-argument function. If
                    // impl.S() returned anything else, a ClassCastException is thrown here during
                    // composition.
                    @Suppress("UNCHECKED_CAST")
                    val onLabelClick = labelAction as () -> Unit
                    impl.s(false)
                    AppText.text(
                        label,
                        androidx.compose.foundation.v_2.l(padded, onLabelClick, null, false, 15),
                        labelStyle, null, 0, 0, composer, 0, 56
                    )
                    impl.s(true)
                }
            }
            impl.s(false)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(modifier, ProducerHelpers.spacing(composer).large))
            impl.s(true)
            impl.s(true)

            // Item list column
            val listModifier = androidx.compose.foundation.layout.c_2.G(modifier, 0.0f, ProducerHelpers.spacing(composer).medium, 1)
            val listPolicy = androidx.compose.foundation.layout.A_2.a(
                androidx.compose.foundation.layout.r_2.h(ProducerHelpers.spacing(composer).medium),
                startAlignment, composer, 0
            )
            val listKeyHash = impl.R.hashCode()
            val listLocals = impl.n()
            val listMaterialized = composer.materialize(listModifier)
            if (impl.B() == null) {
                ComposeUtils.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(createNode)
            } else {
                impl.s0()
            }
            ComposeUtils.set(composer, listPolicy, setMeasurePolicy)
            ComposeUtils.set(composer, listLocals, setLocalMap)
            if (impl.Q || impl.S() != listKeyHash) {
                ComposeHelpers.applyKeyHash(listKeyHash, impl, listKeyHash, setKeyHash)
            }
            ComposeUtils.set(composer, listMaterialized, setModifier)
            impl.e0(902166347)
            // Only the items that ItemFilter(cacheInfo, 5) lets through are listed. Each element
            // is cast to BasketItem, so an element of another type throws ClassCastException. An
            // empty result emits no rows and no separators.
            cacheInfo.items(ItemFilter(cacheInfo, 5)).forEachIndexed { _, element ->
                val item = element as BasketItem
                // Every row gets the same WEB_INVENTORY source and the same itemDescription, so
                // rows differ only by their BasketItem.
                val source = InventorySource.WEB_INVENTORY
                BasketItemRow.render(item, itemDescription, presenter, source, composer, 3072)
                // One-pixel separator below each item
                androidx.compose.foundation.layout.c_2.h(
                    composer,
                    androidx.compose.foundation.v_2.h(
                        J0_2.g(J0_2.e(Modifier, 1.0f), 1f),
                        DesignSystem.paletteColor(AppColors.Gray50.value),
                        androidx.compose.ui.graphics.RectangleShape
                    )
                )
            }
            impl.s(false)
            impl.s(true)

            // Footer with the delivery summary
            val summary = presenter.summary(cacheInfo)
            // summary(cacheInfo) is called twice. The footer takes the title from the first result
            // and the subtitle from the second, both for the same cacheInfo in this pass.
            val summaryAgain = presenter.summary(cacheInfo)
            impl.e0(1292160958)
            // The confirm action captures cacheInfo, presenter, selectedDeliveryTime and
            // footerText. A change in any of them, or an empty value from impl.S(), builds a new
            // BasketAction with the fixed arguments 4 and false and passes it to impl.p0. As with
            // the badge, the checks are joined with or, so every one runs.
            val actionInvalid = impl.j(cacheInfo) or impl.j(presenter) or
                impl.h(selectedDeliveryTime) or impl.h(footerText)
            var remembered = impl.S()
            if (actionInvalid || remembered === empty) {
                val basketAction = BasketAction(4, cacheInfo, presenter, selectedDeliveryTime, footerText, false)
                impl.p0(basketAction)
                remembered = basketAction
            }
            @Suppress("UNCHECKED_CAST")
            val onConfirm = remembered as () -> Unit
            impl.s(false)
            // onClick and isGapsSelected go to the footer unchanged, next to onConfirm.
            // deliveryStr is used only by the badge action, and itemDescription only by the item
            // rows.
            CacheCardFooter.render(summary.title, summaryAgain.subtitle, onClick, isGapsSelected, onConfirm, composer, 0)
        }
    }
}
