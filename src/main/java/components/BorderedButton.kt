package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.color.Color2
import app.support.AppText
import app.theme.DesignSystem
import app.theme.toColor
import callbacks.Action

/** A button drawn as its border (of [borderWidth] in [borderColor]) around [text] in the theme's label style. */
@Composable
fun BorderedButton(text: String, modifier: Modifier = Modifier, shape: Shape, borderWidth: Dp, borderColor: Color2, onClick: Action) {
    OutlinedButton(onClick = onClick, modifier = modifier, shape = shape, border = BorderStroke(borderWidth, borderColor.toColor())) {
        AppText(text, style = DesignSystem.typography.label)
    }
}
