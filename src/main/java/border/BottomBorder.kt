package border

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import modifiers.bottomBorder as lineAlongBottom

/** A line [width] dp thick along the bottom edge, drawn behind the content (the rows' divider, `modifiers.bottomBorder`). */
fun Modifier.bottomBorder(width: Int, color: Color): Modifier = lineAlongBottom(color, width.dp)
