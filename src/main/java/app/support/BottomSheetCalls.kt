package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.color.Color2
import app.compose3.OverlayVisibility

/**
 * The bottom sheets of `BottomSheetComponent.kt` under the names and in the compiled form (composer, change
 * flags, `$default` bits) that the compiled screens and sheet jobs call.
 */
object BottomSheetComponent {
    /** [BottomSheetHost]; bit 8 of [defaults] keeps the Material sheet, bit 16 the base background. */
    @JvmStatic
    fun show(sheetType: OverlayVisibility, content: Any, onDismiss: () -> Unit, useMaterial3: Boolean,
             containerColor: Color2?, composer: Composer, changed: Int, defaults: Int) = render(composer, changed) {
        val material3 = defaults and 8 == 0 && useMaterial3
        if (defaults and 16 != 0 || containerColor == null) {
            BottomSheetHost(sheetType, composable(content), onDismiss, material3)
        } else {
            BottomSheetHost(sheetType, composable(content), onDismiss, material3, containerColor)
        }
    }

    /** [ModalSheetLayout], the Material sheet. */
    @JvmStatic
    fun BottomSheet(sheetType: OverlayVisibility, content: Any, containerColor: Color2, onDismiss: () -> Unit,
                    composer: Composer, changed: Int) = render(composer, changed) {
        ModalSheetLayout(sheetType, composable(content), containerColor, onDismiss)
    }

    /** [Material3SheetLayout], the Material 3 sheet. */
    @JvmStatic
    fun BottomSheetAlt(sheetType: OverlayVisibility, content: Any, containerColor: Color2, onDismiss: () -> Unit,
                       composer: Composer, changed: Int) = render(composer, changed) {
        Material3SheetLayout(sheetType, composable(content), containerColor, onDismiss)
    }

    /** Whether a sheet of [sheetType] takes drag gestures ([isDraggable]), as the sheet jobs name it. */
    @JvmStatic
    fun isHiddenFor(sheetType: OverlayVisibility): Boolean = isDraggable(sheetType)

    @Suppress("UNCHECKED_CAST")
    private fun composable(content: Any): @Composable () -> Unit = content as @Composable () -> Unit

    @Suppress("UNCHECKED_CAST")
    private fun render(composer: Composer, changed: Int, body: @Composable () -> Unit) =
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
}
