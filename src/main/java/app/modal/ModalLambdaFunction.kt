/*
 * Single function object whose behavior is fixed by kind. Most kinds turn a LocalizedStringModel
 * into display text, a few build small state values, and the rest act on Compose semantics or on
 * video player views. Each branch casts its input with as, so callers must pass the type the
 * chosen kind expects, or a ClassCastException is thrown.
 */
package app.modal

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.media3.ui.PlayerView
import app.strings.LocalizedStringModel
import com.brightcove.player.view.BaseVideoView

// Each kind selects one small lambda
class ModalLambdaFunction(
  private val kind: Int,
) : (Any?) -> Any? {
  /**
   * The return type is Any?, so callers cast the result back; kinds 4, 9 and 17 never read input,
   * so null is accepted there.
   */
  override fun invoke(input: Any?): Any? =
      when (kind) {
        // Button labels go through uppercase(), which in Kotlin uses the invariant locale rather
        // than the device locale.
        0 -> (input as LocalizedStringModel).doItLater().uppercase()
        1 -> (input as LocalizedStringModel).modalTitle()
        2 -> (input as LocalizedStringModel).continueText().uppercase()
        3 -> (input as LocalizedStringModel).closeText().uppercase()
        4 -> MessageState(null, false)
        // Keeps the incoming message and builds a new MessageState with true as its second
        // argument, whereas kind 4 builds one with no message and false.
        5 -> MessageState((input as MessageState).message, true)
        6 -> (input as LocalizedStringModel).modalMessage()
        7 -> (input as LocalizedStringModel).confirmText().uppercase()
        8 -> (input as LocalizedStringModel).closeText().uppercase()
        9 -> EmptyModalContent
        10 -> (input as LocalizedStringModel).headerText()
        11 -> (input as LocalizedStringModel).doItLater().uppercase()
        12 -> (input as LocalizedStringModel).bodyText()
        13 -> (input as LocalizedStringModel).continueText().uppercase()
        14 -> (input as LocalizedStringModel).subtitleText()
        15 -> (input as LocalizedStringModel).descriptionText()
        16 -> (input as LocalizedStringModel).doItLater().uppercase()
        17 -> Unit
        18 -> {
          (input as BaseVideoView).videoDisplay.destroyPlayer()
          Unit
        }
        19 -> {
          // At most 30 maps to false, at least 70 to true, anything between to null
          val intValue = input as Int
          // For example 50 gives null, 30 gives false and 70 gives true.
          if (intValue <= 30) false else if (intValue >= 70) true else null
        }
        20 -> {
          (input as SemanticsPropertyReceiver).contentDescription = ""
          Unit
        }
        21 -> {
          (input as SemanticsPropertyReceiver).role = Role.Image
          Unit
        }
        // Builds a Media3 PlayerView that fills its parent with the built-in controls hidden; kind
        // 22 and every other kind build the same view.
        22 -> PlayerView(input as Context, null).apply {
          useController = false
          layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        else -> PlayerView(input as Context, null).apply {
          useController = false
          layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
      }
}
