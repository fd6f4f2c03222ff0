/*
 * Emits one layout node measured like a top-start Box that does not pass min constraints down,
 * then renders the event's component as its content. The caller must be mid-composition. The node
 * is created or reused, its setters are applied, and the content is rendered, all between
 * startReusableNode and endNode, so the child's nodes attach under this one.
 */
package app.compose.lambdas

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.account.onboarding.ComposeSetter
import app.component3.CreatedEvent
import app.screens.RenderContentItem

object SingletonLambda : Function3<CreatedEvent, Composer, Int, Unit> {
    // Box(Modifier, Alignment.TopStart, propagateMinConstraints = false) written out node by node,
    // with the child's content rendered inside it.
    override fun invoke(
        child: CreatedEvent,
        composer: Composer,
        changed: Int
    ) {
        val modifier = Modifier
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(modifier)
        val factory = ComposeUiNode.Constructor
        // Compose's invalidApplier throws, so composition stops here before any node is started if
        // the applier is not an Applier.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // While inserting, a fresh node is built from the factory; on recomposition the node
        // already in this slot is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is kept as a remembered value and pushed to the node only on insertion or
        // when it differs from the stored one, which skips a redundant apply on each
        // recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // The cast requires the event's component to be a ComposeSetter; any other type throws
        // ClassCastException here, after the node has been started.
        RenderContentItem(child.component as ComposeSetter, composer, 0)
        composer.endNode()
    }
}
