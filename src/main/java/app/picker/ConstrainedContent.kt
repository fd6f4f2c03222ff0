/*
 * Draws one of two picker bodies inside a box with constraints, chosen by switching: 0 treats
 * controller as a SelectionController and any other value treats it as a CatalogController. Both
 * paths follow the same steps. First they decide from flags and the composer whether to skip.
 * Otherwise they pass A3_2.a the value from y3_2.a, a title built from ReceiptSlotLambda over
 * seed, and itemState. They also pass a PickerRowContent body that receives the box scope and
 * every field.
 */
package app.picker

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.A3_2
import androidx.compose.material3.F3_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.catalog.CatalogController
import app.compose.ComposeLambda
import app.functions.ComposerHandle
import app.navigation2.ScreenActions
import app.selection.SelectionController
import app.ui.compose2.ReceiptSlotLambda
import kotlinx.coroutines.CoroutineScope
import app.functions.*

class ConstrainedContent(
    @JvmField val itemState: F3_2,
    @JvmField val seed: String,
    @JvmField val config: Modifier,
    @JvmField val extra: CoroutineScope,
    @JvmField val lambda: ScreenActions,
    @JvmField val controller: Any,
    @JvmField val skipList: Boolean,
    @JvmField val switching: Int
) : Function3<BoxWithConstraintsScope, ComposerHandle, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: ComposerHandle, flags: Int) {
        when (switching) {
            0 -> {
                // When flags has neither bit of 6 set, dirty gains 4 if h(scope) returns true and
                // 2 if not; otherwise flags is kept as is. Example: flags 16 with h false gives
                // dirty 18.
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(scope)) 4 else 2) else flags
                // The body is skipped only when dirty and 0x13 equals 18 and H() returns true.
                // With dirty 18 the test can pass, but dirty 20 (16 or 4) gives 16, so the body
                // runs.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val sheetState = y3_2.a(composer)
                    val title = ComposeLambda(1359995831, ReceiptSlotLambda(this.seed, 1), composer)
                    // With switching 0, controller must be a SelectionController, or this cast
                    // throws ClassCastException while composing.
                    val selection = this.controller as SelectionController
                    A3_2.a(
                        sheetState,
                        title,
                        this.itemState,
                        null,
                        false,
                        false,
                        ComposeLambda(
                            350465181,
                            PickerRowContent(this.seed, this.config, scope, this.extra, this.itemState, this.lambda, selection, this.skipList, 0),
                            composer
                        ),
                        composer,
                        1572912
                    )
                }
            }
            else -> {
                val dirty = if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(scope)) 4 else 2) else flags
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val sheetState = y3_2.a(composer)
                    val title = ComposeLambda(1394803413, ReceiptSlotLambda(this.seed, 3), composer)
                    // Every switching value other than 0 lands here, so controller must then be a
                    // CatalogController. The ReceiptSlotLambda tag, the PickerRowContent flag and
                    // the lambda keys all differ from branch 0.
                    val catalog = this.controller as CatalogController
                    A3_2.a(
                        sheetState,
                        title,
                        this.itemState,
                        null,
                        false,
                        false,
                        ComposeLambda(
                            -921422033,
                            PickerRowContent(this.seed, this.config, scope, this.extra, this.itemState, this.lambda, catalog, this.skipList, 1),
                            composer
                        ),
                        composer,
                        1572912
                    )
                }
            }
        }
    }
}
