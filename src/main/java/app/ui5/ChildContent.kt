/*
 * Renders a created child by casting its instance to SignInScreenComponent and passing it to
 * FormScreens.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.component3.CreatedEvent
import app.signin.SignInScreenComponent
import app.support.FormScreens

// Shows the child's screen inside a plain Box.
val ChildContent: @Composable (CreatedEvent) -> Unit = { child ->
    Box(Modifier) {
        // A child instance of any other type makes this cast throw.
        FormScreens(child.instance as SignInScreenComponent)
    }
}
