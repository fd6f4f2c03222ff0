/*
 * Runs one of thirty navigation actions against the receiver held by the function reference,
 * chosen by callIndex. Index 0 and indices 22 onward treat the receiver as a SlotNavigation and
 * navigate to a dialog or modal type paired with an action lambda. Indices 1 to 20 treat it as a
 * StackNavigation and register a StackFolder with a change callback, list-diff handler or
 * list-diff action. Index 21 pops that stack back to its first entry. The receiver must be of the
 * type its index expects, or the cast throws ClassCastException.
 */
package app.torrebex

import app.melrivo.ListDiffAction
import app.melrivo.ListDiffHandler
import app.melrivo.StackChangeCallback
import app.melrivo.StackFolder
import app.modal.ModalActionLambda
import app.modal.ModalType
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.popTo
import app.state.register

class Dependencies(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callIndex: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The when is used as a statement, so whatever a branch returns is discarded and invoke yields
     * Unit.
     */
    override fun invoke() {
        // callIndex 29 and any value not listed, including negatives, fall to the last branch and
        // open the OrderCancelled modal.
        when (callIndex) {
            0 -> (receiver as SlotNavigation<Any>).navigate(TorreBexDialog.Default, ActionLambda(1))
            // Folders Zero to Four get a StackChangeCallback whose argument matches the folder's
            // position, 0 to 4.
            1 -> (receiver as StackNavigation<Any>).register(StackFolder.Zero, StackChangeCallback(0))
            2 -> (receiver as StackNavigation<Any>).register(StackFolder.One, StackChangeCallback(1))
            3 -> (receiver as StackNavigation<Any>).register(StackFolder.Two, StackChangeCallback(2))
            4 -> (receiver as StackNavigation<Any>).register(StackFolder.Three, StackChangeCallback(3))
            5 -> (receiver as StackNavigation<Any>).register(StackFolder.Four, StackChangeCallback(4))
            // Folders Five to Eight switch to ListDiffHandler, with arguments 26 to 29.
            6 -> (receiver as StackNavigation<Any>).register(StackFolder.Five, ListDiffHandler(26))
            7 -> (receiver as StackNavigation<Any>).register(StackFolder.Six, ListDiffHandler(27))
            8 -> (receiver as StackNavigation<Any>).register(StackFolder.Seven, ListDiffHandler(28))
            9 -> (receiver as StackNavigation<Any>).register(StackFolder.Eight, ListDiffHandler(29))
            // Folders Nine to Nineteen use ListDiffAction, with an argument that rises from folder
            // to folder.
            10 -> (receiver as StackNavigation<Any>).register(StackFolder.Nine, ListDiffAction(0))
            11 -> (receiver as StackNavigation<Any>).register(StackFolder.Ten, ListDiffAction(1))
            12 -> (receiver as StackNavigation<Any>).register(StackFolder.Eleven, ListDiffAction(2))
            13 -> (receiver as StackNavigation<Any>).register(StackFolder.Twelve, ListDiffAction(3))
            14 -> (receiver as StackNavigation<Any>).register(StackFolder.Thirteen, ListDiffAction(4))
            15 -> (receiver as StackNavigation<Any>).register(StackFolder.Fourteen, ListDiffAction(6))
            16 -> (receiver as StackNavigation<Any>).register(StackFolder.Fifteen, ListDiffAction(7))
            17 -> (receiver as StackNavigation<Any>).register(StackFolder.Sixteen, ListDiffAction(8))
            18 -> (receiver as StackNavigation<Any>).register(StackFolder.Seventeen, ListDiffAction(9))
            19 -> (receiver as StackNavigation<Any>).register(StackFolder.Eighteen, ListDiffAction(10))
            20 -> (receiver as StackNavigation<Any>).register(StackFolder.Nineteen, ListDiffAction(11))
            // The only stack branch that does not register; it pops back to index 0.
            21 -> (receiver as StackNavigation<Any>).popTo(0)
            // From here the receiver is again a slot navigation, keyed by ModalType.
            22 -> (receiver as SlotNavigation<Any>).navigate(ModalType.OutOfRestaurant, ModalActionLambda(1))
            23 -> (receiver as SlotNavigation<Any>).navigate(ModalType.HomeUnsupported, ModalActionLambda(2))
            24 -> (receiver as SlotNavigation<Any>).navigate(ModalType.GenericApiError, ModalActionLambda(7))
            25 -> (receiver as SlotNavigation<Any>).navigate(ModalType.GenericError, ModalActionLambda(8))
            26 -> (receiver as SlotNavigation<Any>).navigate(ModalType.GenericContactPreferencesError, ModalActionLambda(12))
            27 -> (receiver as SlotNavigation<Any>).navigate(ModalType.NonUsUserError, ModalActionLambda(13))
            28 -> (receiver as SlotNavigation<Any>).navigate(ModalType.OrderNotFound, ModalActionLambda(16))
            else -> (receiver as SlotNavigation<Any>).navigate(ModalType.OrderCancelled, ModalActionLambda(17))
        }
    }
}
