package app.util

import app.component2.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer

/**
 * Decompose's [childSlot] under the name the compiled modals call it by: the configs that [source] activates (saved
 * with [serializer]) as [context]'s slot of children, which back closes first when [handleBackButton].
 */
@Suppress("UNCHECKED_CAST")
fun <C : Any, T : Any> createChildSlot(
    context: ComponentContext,
    source: SlotNavigation<C>,
    serializer: KSerializer<*>,
    handleBackButton: Boolean,
    childFactory: (C, ComponentContext) -> T,
): Value<ChildSlot<C, T>> =
    context.childSlot(source = source, serializer = serializer as KSerializer<C>, handleBackButton = handleBackButton, childFactory = childFactory)
