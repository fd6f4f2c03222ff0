/*
 * Hosts the sign-in flow's navigation stack. It implements IAppComponentContext by delegating to
 * the given context, so it serves as that context for createChildStack.
 */
package signin

import navigation.IAppComponentContext
import functions.ScreenFunction
import app.root.RootActionHandler
import app.root.RootPairActionHandler
import app.root.ScreenAction
import auth.Origin
import routing.createChildStack
import stack.ChildStackHolder
import auth.SignInUserType

class SignInRootComponent(
    val componentContext: IAppComponentContext,
    startRoot: SignInUserType,
    email: String,
    val authOrigin: Origin,
    val primaryAction: ScreenAction,
    val screenFunction: ScreenFunction,
    val rootPairActionHandler: RootPairActionHandler,
    val rootActionHandler: RootActionHandler,
    val secondaryAction: ScreenAction,
) : IAppComponentContext by componentContext {
    /**
     * Declared before childStack because Kotlin runs property initializers from top to bottom and
     * the holder is passed in.
     */
    val childStackHolder = ChildStackHolder()
    /**
     * The stack opens on Root(email, startRoot). SignInConfig.serializer() lets configs be saved
     * when persistent is true, and createChild builds a child for each config.
     */
    val childStack = createChildStack(
        childStackHolder,
        SignInConfig.serializer(),
        Root(email, startRoot),
        persistent = true,
        childFactory = ::createChild,
    )
}
