/*
 * Renders a padded column that holds a toolbar, through a three-argument callback entry point.
 * invoke casts its arguments to PaddingValues, Composer and Int and hands them to renderColumn.
 * renderColumn either returns early or builds the modifier and column measure policy and emits the
 * node. It then sets the node's policy, locals, key hash and modifier in that order and draws
 * controller.toolbarState inside it.
 */
package app.ui4

import app.account2.WebViewComponent
import app.functions.ClickCallback
import app.functions.ComposeHelpers
import app.functions.ComposeNodeKeys
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerHelper
import app.util.ComponentRenderers
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import app.functions.*

class ColumnContent(
    val modifier: androidx.compose.ui.Modifier,
    val controller: WebViewComponent,
    val variant: Int
) : ClickCallback {
    // Both values of variant reach the same renderColumn, and an argument of the wrong type fails
    // with ClassCastException at the cast.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> renderColumn(p1 as PaddingValues, p2 as Composer, p3 as Int)
            else -> renderColumn(p1 as PaddingValues, p2 as Composer, p3 as Int)
        }
        return Unit
    }

    // Emits a column node filling the padded area and renders the toolbar inside it.
    private fun renderColumn(scope: PaddingValues, composer: Composer, intValue: Int) {
        var flags = intValue
        // Adds bit 4 or bit 2 from c.h(scope) only when neither bit came in; for example, intValue
        // 16 with h returning false gives 18.
        if ((intValue and 6) == 0) {
            flags = flags or if ((composer as ComposerImpl).h(scope)) 4 else 2
        }
        val c = composer as ComposerImpl
        // Only a masked value of 18 together with c.H() being true skips all emission: flags 18
        // qualifies, but flags 2 or any value with bit 1 set never does.
        if ((flags and 0x13) == 18 && c.H()) {
            c.Y()
            return
        }

        val baseModifier = androidx.compose.foundation.layout.c_2.q(
            androidx.compose.foundation.layout.c_2.D(modifier, scope),
            scope
        ).then(J0_2.c)

        val policy = androidx.compose.foundation.layout.A_2.a(
            androidx.compose.foundation.layout.Arrangement.Top,
            androidx.compose.ui.Alignment.Start,
            composer,
            0
        )
        val flagsHash = java.lang.Long.hashCode(composer.R)
        val context = composer.n()
        val node = composer.materialize(baseModifier)
        val factory = ComposeNodeKeys.nodeFactory

        if (composer.B() == null) ComposeHelpers.invalidApplier()
        c.i0()
        if (c.Q) c.m(factory) else c.s0()

        ComposeHelpers.set(composer, policy, ComposeNodeKeys.setMeasurePolicy)
        ComposeHelpers.set(composer, context, ComposeNodeKeys.setCompositionLocalMap)

        val setter = ComposeNodeKeys.setCompositeKeyHash
        // The hash is applied on a c.Q pass or when the stored value differs from flagsHash;
        // otherwise the setter is skipped.
        if (c.Q || c.S() != flagsHash) {
            ComposerHelper.applyCompositeKeyHash(flagsHash, c, flagsHash, setter)
        }

        ComposeHelpers.set(composer, node, ComposeNodeKeys.setModifier)

        ComponentRenderers.renderToolbar(
            controller.toolbarState,
            androidx.compose.ui.Modifier.P0_3.then(J0_2.c),
            false,
            composer,
            48,
            4
        )

        // Runs last, so the toolbar above is emitted between c.i0() and this call.
        c.s(true)
    }
}
