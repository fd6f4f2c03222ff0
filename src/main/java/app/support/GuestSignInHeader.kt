package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** The guest sign-in's header: its title, its message and, when it has one, its link. */
@Composable
fun GuestSignInHeader(title: String, message: String, linkText: String?, onLinkClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title)
        Text(message)
        if (linkText != null) {
            TextButton(onClick = onLinkClick) { Text(linkText) }
        }
    }
}
