package app.functions

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The layout node's factory and setters ([ComposeUiNode]'s companion) under the names the compiled
 * layouts emit their nodes with (they name this object `ComposeNodeKeys` or `UiNodeSetters`).
 */
internal object ComposeNodeKeys {
    @JvmField val Constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val SetModifier: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier
    @JvmField val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField val SetCompositionLocalMap: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    @JvmField val SetDensity: ComposeUiNode.(Density) -> Unit = ComposeUiNode.SetDensity
    @JvmField val SetLayoutDirection: ComposeUiNode.(LayoutDirection) -> Unit = ComposeUiNode.SetLayoutDirection
    @JvmField val SetViewConfiguration: ComposeUiNode.(ViewConfiguration) -> Unit = ComposeUiNode.SetViewConfiguration

    val nodeFactory get() = Constructor
    val constructor get() = Constructor
    val setModifier get() = SetModifier
    val setMeasurePolicy get() = SetMeasurePolicy
    val setCompositionLocalMap get() = SetCompositionLocalMap
    val setLocalMap get() = SetCompositionLocalMap
    val setCompositeKeyHash get() = SetCompositeKeyHash
    val setKeyHash get() = SetCompositeKeyHash
    val setDensity get() = SetDensity
    val setLayoutDirection get() = SetLayoutDirection
    val setViewConfiguration get() = SetViewConfiguration
}

/** [ComposeNodeKeys] under its other name. */
internal typealias UiNodeSetters = ComposeNodeKeys
