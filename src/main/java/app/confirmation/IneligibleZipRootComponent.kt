package app.confirmation

import app.component2.ComponentContext
import com.arkivanov.decompose.value.Value as ObservableValue
import app.navigation.StateKeeper
import app.root.ScreenAction

class IneligibleZipRootComponent(
    componentContext: ComponentContext,
    email: String,
    zipCode: String,
    val navigator: ScreenAction
) : ComponentContext by componentContext {

    val stateHolder = StateKeeper()

    /**
     * The stack state is saved through stateHolder using the ConfirmationCompanionHolder
     * serializer, so every config in the stack must be serializable by it.
     */
    val childStack: ObservableValue<Any?> = createChildStack(
        source = stateHolder,
        serializer = ConfirmationCompanionHolder.serializer(),
        initialConfiguration = ZipRootConfig(email, zipCode),
        handleBackButton = true,
        childFactory = ::createChild
    )

    /**
     * Every config type in the stack must map to a component here; each child receives its own
     * context and the shared navigator.
     */
    private fun createChild(
        config: ConfirmationCompanionHolder,
        context: ComponentContext
    ): Any = when (config) {
        is ZipRootConfig -> IneligibleRootComponent(
            context = context,
            email = config.email,
            zipCode = config.zipCode,
            navigator = navigator,
            onSelectDifferentDeliveryOption = {}
        )

        is SalienceLevel -> inEligibleZipComponent(context, navigator, {}, {})
    }
}
