package designsystem

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.color.Color2
import app.theme.toColor

/** A button's loading spinner in [color], in place of its label. */
@Composable
fun LoadingIndicator(color: Color2, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier.size(20.dp), color = color.toColor(), strokeWidth = 2.dp)
}
