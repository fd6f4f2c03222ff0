/*
 * Hosts a two-step flow for a zip code that is not eligible. A stack navigation starts on the
 * email form for the given email and zip, and submitting the form pushes a confirmation screen.
 * Leaving the form or the confirmation calls navigator.
 */
package app.confirmation

import app.component2.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.childStack as createChildStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value as ObservableValue
import com.arkivanov.decompose.router.stack.StackNavigation as StateKeeper

class IneligibleZipRootComponent(
    componentContext: ComponentContext,
    email: String,
    zipCode: String,
    val navigator: () -> Unit
) : ComponentContext by componentContext {

    /**
     * Commands sent here change childStack; the form's submit callback pushes through it.
     */
    val stateHolder = StateKeeper<ConfirmationCompanionHolder>()

    /**
     * Configurations are saved with the holder's serializer so the stack can be restored, and the
     * first entry is the form config.
     */
    val childStack: ObservableValue<ChildStack<ConfirmationCompanionHolder, ConfirmationState>> = createChildStack(
        source = stateHolder,
        serializer = ConfirmationCompanionHolder.Companion.serializer(),
        initialConfiguration = ZipRootConfig(email, zipCode),
        handleBackButton = true,
        childFactory = ::createChild
    )

    /**
     * Maps each config to its child: only ZipRootConfig gets the form, and any other config, such
     * as the pushed Confirmation.INSTANCE, gets the confirmation.
     */
    private fun createChild(
        config: ConfirmationCompanionHolder,
        context: ComponentContext
    ): ConfirmationState = when (config) {
        // The email form for the zip: dismissed, the flow closes; a sent address goes on to the confirmation.
        is ZipRootConfig -> ConfirmationStateError(EmailZipComponent(
            context,
            onDismiss = { navigator() },
            email = config.email,
            zipCode = config.zipCode,
            onSubmit = { stateHolder.push(Confirmation.INSTANCE) }
        ))

        // Confirmation: the shopper will be notified; back or done, the flow closes.
        else -> ConfirmationStateAction(EmailZipComponentWrapper(context, navigator, navigator))
    }
}
