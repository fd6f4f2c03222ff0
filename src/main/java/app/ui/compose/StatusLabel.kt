/*
 * Shows a status caption, then after a gap the text for the given AuthState. Only Authenticated
 * gets the authenticated text; every other state falls to the unauthenticated one.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.strings.AppStrings

private const val labelRowHeight = 88f

@Composable
fun StatusLabel(
    modifier: Modifier,
    value: AuthState
) {
    // This 88 dp gap is emitted before anything else, above the caption.
    Spacer(Modifier.height(labelRowHeight.dp))
    val spacing = LocalSpacing.current
    // The caller's modifier applies only to the caption and comes before its padding.
    AppText(
        text = AppStrings.current().statusTitle(),
        modifier = Modifier.then(modifier).padding(start = spacing.large, end = spacing.large),
        style = LocalText.current.caption.restyle(color = LocalColors.current.label, underline = false),
        textAlign = TextAlign.Left
    )
    // Separates the caption from the status text by the large spacing step.
    Spacer(Modifier.height(spacing.large))
    val text = when (value) {
        is Authenticated -> AppStrings.current().authenticatedStatus()
        else -> AppStrings.current().unauthenticatedStatus()
    }
    AppText(
        text = text,
        modifier = Modifier.padding(start = spacing.large, end = spacing.large),
        style = LocalText.current.emphasis.restyle(color = LocalColors.current.label),
        textAlign = TextAlign.Left
    )
}
