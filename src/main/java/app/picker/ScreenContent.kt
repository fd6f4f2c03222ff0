/*
 * Draws one of two screen bodies, chosen by variant, which only the two public constructors set: 0
 * for a SelectionController and 1 for a RootComponent. Variant 0 hands q_2.a a title slot and a
 * second slot, both built from the controller and the state holders. Variant 1 collects the root's
 * stack state and draws its screens through StackComposables.showStack, with a basket screen as
 * content. It then draws the stack's overlays through InAppMessageComposables.showOverlays. The
 * fields are typed loosely as Any or StateHolder and cast back per variant, so each field must
 * still hold the type its constructor took.
 */
package app.picker

import androidx.compose.material3.q_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.basket.ui.ScreenContent as BasketScreenContent
import app.clearalldata.ModalActionLambdas
import app.compose.ComposeLambda
import app.functions.ComposerConstants
import app.functions.ComposerHandle
import app.functions.MutableNumberState
import app.functions.MutableStateHolder
import app.functions.StateHolder
import app.gesture.PrimarySlotLambda
import app.gesture.SecondarySlotLambda
import app.layout.InsetsSpec
import app.layout.OverlayContentLambda
import app.navigation3.StackWithOverlays
import app.root.RootComponent
import app.selection.SelectionController
import app.support.InAppMessageComposables
import app.util.AppUtils3
import app.util.ContainerViews
import app.util.ModelMappers
import app.util.StackComposables
import app.util.StateCollectors
import kotlin.jvm.internal.Ref
import app.functions.*

class ScreenContent private constructor(
    @JvmField val variant: Int,
    @JvmField val action: Any,
    @JvmField val confirmOrderState: MutableStateHolder,
    @JvmField val purchaseMode: Any,
    @JvmField val purchaseErrorToast: MutableStateHolder,
    @JvmField val pendingSubscriptionConfig: StateHolder,
    @JvmField val openModal: StateHolder,
) : Function2<ComposerHandle, Int, Unit> {

    // Sets variant 1. The Ref.ObjectRef taken as purchaseMode later reaches both the basket screen
    // and the overlay content as sheetRef.
    constructor(
        action: RootComponent,
        confirmOrderState: MutableStateHolder,
        purchaseMode: Ref.ObjectRef<*>,
        purchaseErrorToast: MutableStateHolder,
        pendingSubscriptionConfig: MutableStateHolder,
        openModal: MutableStateHolder,
    ) : this(1, action, confirmOrderState, purchaseMode, purchaseErrorToast, pendingSubscriptionConfig, openModal)

    // Sets variant 0. purchaseErrorToast comes before purchaseMode in this parameter list, yet
    // both are forwarded to the same primary-constructor slots as in the other constructor.
    constructor(
        action: SelectionController,
        confirmOrderState: MutableStateHolder,
        purchaseErrorToast: MutableStateHolder,
        purchaseMode: MutableNumberState,
        pendingSubscriptionConfig: StateHolder,
        openModal: StateHolder,
    ) : this(0, action, confirmOrderState, purchaseMode, purchaseErrorToast, pendingSubscriptionConfig, openModal)

    override fun invoke(composer: ComposerHandle, flags: Int) {
        when (variant) {
            0 -> {
                // Y() is called and nothing is drawn only when flags and 3 equals 2 and H()
                // returns true. Flags of 0, 1 or 3 always draw.
                if ((flags and 3) == 2 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val modifier = Modifier.zIndex(1.0f)
                    val numberState = purchaseMode as MutableNumberState
                    val controller = action as SelectionController
                    // The title slot gets the controller, confirmOrderState, purchaseErrorToast
                    // and the number state. The second slot gets pendingSubscriptionConfig and
                    // openModal, so each holder reaches only one slot.
                    val title = ComposeLambda(
                        -1917840143,
                        PrimarySlotLambda(controller, confirmOrderState, purchaseErrorToast, numberState, 2),
                        composer
                    )
                    q_2.a(
                        title,
                        modifier,
                        ComposeLambda(995319215, SecondarySlotLambda(controller, pendingSubscriptionConfig, openModal, 6), composer),
                        composer,
                        438
                    )
                }
            }
            else -> {
                if ((flags and 3) == 2 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    // stackState.value is read twice, once for screens here and once for overlays
                    // below. Both reads must yield a StackWithOverlays, or the casts throw
                    // ClassCastException.
                    val stackState = StateCollectors.collectAsState((action as RootComponent).stackState, composer, 0)
                    val screens = (stackState.value as StackWithOverlays).screens()
                    val fillModifier = Modifier.then(androidx.compose.foundation.layout.J0_2.c)
                    val top = AppUtils3.createDefaultContent()
                    val bottom = ModelMappers.createScaleAnimation()
                    val padding = ContainerViews.parseContainerView(InsetsSpec(1, top, bottom))
                    // These casts hold only for an instance built by the RootComponent
                    // constructor, where purchaseMode is a Ref.ObjectRef and the last two holders
                    // are MutableStateHolder.
                    val sheetRef = purchaseMode as Ref.ObjectRef<*>
                    val firstState = pendingSubscriptionConfig as MutableStateHolder
                    val secondState = openModal as MutableStateHolder
                    val root = action as RootComponent
                    StackComposables.showStack(
                        screens,
                        fillModifier,
                        padding,
                        ComposeLambda(
                            -527982974,
                            BasketScreenContent(root, confirmOrderState, sheetRef, purchaseErrorToast, firstState, secondState, 6),
                            composer
                        ),
                        composer,
                        3120,
                        0
                    )
                    val overlays = (stackState.value as StackWithOverlays).overlays
                    val impl = composer as ComposerImpl
                    impl.e0(316776394)
                    var remembered = impl.S()
                    // A ModalActionLambdas(9) is built and passed to p0 only when S() returns
                    // ComposerConstants.empty. Otherwise whatever S() returned is used as the
                    // overlay action, cast to a one-argument function.
                    if (remembered === ComposerConstants.empty) {
                        remembered = ModalActionLambdas(9)
                        impl.p0(remembered)
                    }
                    val onOverlayAction = remembered as Function1<*, *>
                    impl.s(false)
                    // Overlays are drawn after the stack in the same pass. OverlayContentLambda
                    // receives sheetRef and purchaseErrorToast, the same holders already handed to
                    // the basket screen.
                    InAppMessageComposables.showOverlays(
                        overlays,
                        null,
                        onOverlayAction,
                        ComposeLambda(1088198348, OverlayContentLambda(17, sheetRef, purchaseErrorToast), impl),
                        impl,
                        3456
                    )
                }
            }
        }
    }
}
