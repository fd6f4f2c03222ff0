/*
 * Bundles many unrelated one-argument callbacks into a single function class: kind picks the
 * branch, target is the value captured at construction, and the invoke argument is the receiver.
 * Each branch casts both values to the types it expects, so a kind paired with the wrong values
 * throws ClassCastException. Branches either act through the target and return Unit, or return a
 * new value such as a copied state or a string.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.serializers

import android.graphics.drawable.Drawable
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.basket.BasketMessageType
import app.demo.BopisSelectionState
import app.basket.PhoneUpdate
import app.basket.PickupContactModel
import app.basket.StoreListModel
import app.melrivo.DelegatingRootComponent
import app.melrivo.DemoScreen
import app.melrivo.ProductDetailPageDemo
import app.confirmation.EmailZipComponent
import app.cards.BopisState
import app.flash.FlashState
import app.forms.ValidationUpdate
import app.guesthome.GuestModeEmpty
import app.guesthome.GuestModeFailed
import app.guesthome.GuestModeLoaded
import app.guesthome.GuestModeLoading
import app.guesthome.GuestModeModules
import app.guesthome.GuestModeState
import app.guesthome.ReloadState
import app.input.EmailUpdate
import app.lifecycle.LifecycleHandle
import app.listitems.ListEntry
import app.dalnetro.InitialLoadSucceeded
import app.dalnetro.ProductListState
import app.lists.StoreRow
import app.modal.AppUpdateModalConfig
import app.modalhost.ModalState
import app.modalhost.ModalVisible
import app.options.LabeledOption
import app.paging.WishListPage
import app.rows.BonusLineRow
import app.rows.DemoListRow
import app.scanner.ScannerComponent
import app.sections.CardsSection
import app.session.SessionController
import app.sorting.SortOrder
import app.strings.StringCatalog
import app.tiles.ProductTileRow
import app.tiles.SectionDivider
import app.ui.callbacks.CleanupAction
import app.validation.isValidEmail
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.update
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okhttp3.WebSocket
import p1.H_2
import p1.o_2
import app.reflect.types.h
import app.reflect.types.i_2
import ro.c0_2
import ro.o0_2
import ro.y_2
import so.m_2
import to.w_2

class SwitchLambda(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind outside 0 to 28, negative ones included, falls to the last branch, which returns
     * the target's LabeledOption label.
     */
    override fun invoke(receiver: Any?): Any? =
        when (kind) {
            // This has the same shape as PolymorphicSerializer's descriptor: a non-optional type
            // element, then a non-optional value element, with the serializer's annotations read
            // at build time.
            0 -> {
                val builder = receiver as ClassSerialDescriptorBuilder
                val noAnnotations = emptyList<Annotation>()
                builder.element("type", o0_2.b, noAnnotations, false)
                val serializer = target as PolymorphicSerializer<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" +
                            serializer.baseClass.j() +
                            ">",
                        i_2.b,
                    ),
                    noAnnotations,
                    false,
                )
                builder.annotations = serializer.annotations
                Unit
            }
            // Returns a copy with the captured config shown; other ModalState fields carry over.
            1 -> (receiver as ModalState).copy(
                config = target as AppUpdateModalConfig,
                visibility = ModalVisible,
            )
            // The sizes are truncated by toInt, so a 99.7 by 40.2 area gives bounds 0, 0, 99, 40;
            // the bounds are set on the shared drawable before every draw.
            2 -> {
                val drawScope = receiver as DrawScope
                val canvas = drawScope.drawContext.canvas
                val width = drawScope.size.width.toInt()
                val height = drawScope.size.height.toInt()
                val drawable = target as Drawable
                drawable.setBounds(0, 0, width, height)
                drawable.draw(canvas.nativeCanvas)
                Unit
            }
            // Returns the value the target gives for the rebuilt request.
            3 -> {
                val request = receiver as H_2
                // Same request without a font family, resolved to the default typeface
                val defaultRequest = H_2(null, request.b, request.c, request.d, request.e)
                (target as o_2).a(defaultRequest).value
            }
            // f and g are read at the same index, which must be in range for both; an f[1] of "id"
            // with a serialName of "kotlin.Int" yields "id: kotlin.Int".
            4 -> {
                val index = receiver as Int
                val descriptor = target as h
                descriptor.f[index] + ": " + descriptor.g[index].serialName
            }
            // The receiver is ignored, and a new CleanupAction is made on each call.
            5 -> CleanupAction(target as LifecycleHandle, 21)
            6 -> {
                val navigation = (target as DelegatingRootComponent).navigation
                navigation.push(ProductDetailPageDemo(receiver as String))
                Unit
            }
            // Validation runs only after the email update, against the email read back from
            // component.state: 21 is applied when isValidEmail passes, and 22 otherwise.
            7 -> {
                val component = target as EmailZipComponent
                val emailUpdate = EmailUpdate(receiver as String, 2)
                val mutableState = component.mutableState
                mutableState.update(emailUpdate)
                if (isValidEmail(component.state.value.email)) {
                    mutableState.update(ValidationUpdate(21))
                } else {
                    mutableState.update(ValidationUpdate(22))
                }
                Unit
            }
            // Replaces any annotations already on the builder; the element type of the list is not
            // checked at the cast.
            8 -> {
                (receiver as ClassSerialDescriptorBuilder).annotations =
                    (target as y_2).c as List<Annotation>
                Unit
            }
            // Uses the same label format as kind 4, with the serial name taken from i(index).
            9 -> {
                val index = receiver as Int
                val descriptor = target as c0_2
                descriptor.e[index] + ": " + descriptor.i(index).serialName
            }
            // The element order fixes the indices: first is 0, second is 1, third is 2.
            10 -> {
                val builder = receiver as ClassSerialDescriptorBuilder
                val serializer = target as TripleSerializer<*, *, *>
                val noAnnotations = emptyList<Annotation>()
                builder.element("first", (serializer.b as KSerializer<*>).descriptor, noAnnotations, false)
                builder.element("second", serializer.c.descriptor, noAnnotations, false)
                builder.element("third", (serializer.d as KSerializer<*>).descriptor, noAnnotations, false)
                Unit
            }
            11 -> BopisSelectionState(target as BopisState)
            12 -> {
                val strings = receiver as StringCatalog
                // The mapping follows enum position, so reordering or adding BasketMessageType
                // constants changes or breaks it; ordinals past 7 throw.
                when ((target as BasketMessageType).ordinal) {
                    0 -> strings.basketMessageGeneric()
                    1 -> strings.basketMessageOutOfStock()
                    2 -> strings.basketMessageLowStock()
                    3 -> strings.basketMessagePriceChanged()
                    4 -> strings.basketMessageQuantityLimit()
                    5 -> strings.basketMessageUnavailable()
                    6 -> strings.basketMessageStoreChanged()
                    7 -> strings.basketMessageRemoved()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            13 -> {
                (target as (String) -> Unit).invoke(receiver as String)
                Unit
            }
            14 -> {
                val encoder = target as w_2
                // last() throws NoSuchElementException when encoder.a is empty.
                encoder.N(encoder.a.last() as String, receiver as m_2)
                Unit
            }
            15 -> {
                val reloadState = target as ReloadState
                // Only loaded and module states carry a reload state; the other three are returned
                // as they are.
                when (val state = receiver as GuestModeState) {
                    is GuestModeLoaded -> state.copy(reloadState = reloadState)
                    is GuestModeModules -> state.copy(reloadState = reloadState)
                    is GuestModeLoading, is GuestModeFailed, is GuestModeEmpty -> state
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Reads the State on each call, so the current value is used rather than one captured
            // at creation.
            16 -> {
                (receiver as GraphicsLayerScope).a((target as State<Float>).value)
                Unit
            }
            // 1001 is the standard going-away close code, and no reason text is sent.
            17 -> {
                (target as WebSocket).close(1001, null)
                Unit
            }
            18 -> {
                val strings = receiver as StringCatalog
                // Follows the same ordinal rule as kind 12: only positions 0 to 2 map, and
                // anything else throws.
                when ((target as SortOrder).ordinal) {
                    0 -> strings.sortOrderRecommended()
                    1 -> strings.sortOrderNewest()
                    2 -> strings.sortOrderPrice()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Two entries match when their item ids are equal, whatever else differs.
            19 -> {
                (receiver as ListEntry).item.id ==
                    (target as ListEntry).item.id
            }
            20 -> {
                // Loads a first page fresh: next-page loading is off, reloading is cleared and the
                // deletion map is emptied.
                val page = target as WishListPage
                (receiver as ProductListState).copy(
                    uiState = InitialLoadSucceeded(page.items, page.totalCount, false),
                    isReloading = false,
                    productIdDeletionState = HashMap(),
                )
            }
            // The new uiState is a copy of target, so the uiState the receiver held is dropped.
            21 -> (receiver as ProductListState).copy(
                uiState = (target as InitialLoadSucceeded).copy(
                    isNextPageLoading = true,
                ),
            )
            22 -> {
                // Adds one lazy item per demo item, in list order.
                val items = (target as DemoScreen).items
                (receiver as LazyListScope).items(items) { item -> DemoListRow(item) }
                Unit
            }
            // The callback is active only while the receiver is true.
            23 -> {
                (target as OnBackPressedCallback).isEnabled = receiver as Boolean
                Unit
            }
            // The new flag is the inverse of the scanner's current state, not of the receiver's
            // own isFlashOn.
            24 ->
                (receiver as FlashState).copy(
                    isFlashOn = !(target as ScannerComponent).state.value.isFlashOn,
                )
            25 -> {
                val model = target as PickupContactModel
                // The phone update is built with the constant 3, where the email update in kind 7
                // uses 2.
                model.mutableState.update(PhoneUpdate(receiver as String, 3))
                Unit
            }
            26 -> {
                val model = target as StoreListModel
                // The stores are read once per call, and each row also gets the model.
                val stores = model.state.value.stores
                (receiver as LazyListScope).items(stores) { store -> StoreRow(store, model) }
                Unit
            }
            // Adds items in a fixed order: one per bonus line, then one divider, then one per
            // tile, each tile getting its index and the whole list.
            27 -> {
                val scope = receiver as LazyListScope
                val section = target as CardsSection
                for (line in section.bonusLines) {
                    scope.item { BonusLineRow(section, line) }
                }
                scope.item { SectionDivider() }
                val tiles = section.tiles
                tiles.forEachIndexed { index, tile ->
                    scope.item { ProductTileRow(index, tiles, tile) }
                }
                Unit
            }
            // The receiver is ignored; only the controller is refreshed.
            28 -> {
                (target as SessionController).refresh()
                Unit
            }
            else -> (target as LabeledOption).label
        }
}
