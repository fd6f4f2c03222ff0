package app.util

import app.component2.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack as decomposeChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer

/**
 * Decompose's child stack of this context, under its callers' names: [config] saves the stack's configurations,
 * [initialConfig] starts it.
 */
fun <C : Any, T : Any> ComponentContext.childStack(
    source: StackNavigation<C>,
    config: KSerializer<C>,
    initialConfig: C,
    handleBackButton: Boolean = false,
    childFactory: (C, ComponentContext) -> T,
): Value<ChildStack<C, T>> = decomposeChildStack(
    source = source,
    serializer = config,
    initialConfiguration = initialConfig,
    handleBackButton = handleBackButton,
    childFactory = childFactory,
)
