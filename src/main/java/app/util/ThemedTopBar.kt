package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.melrivo.DemoScreen
import app.theme.DesignSystem

// Moved from ThreadUiComponents.kt: the demo screen's title as text and its items as rows; the first-commit DemoScreen
// holds the catalog's sections in its title, so a title that is no text shows as none.
/**
 * A Scaffold with a top bar and the demo's content on the themed background.
 */
@Composable
fun ThemedTopBar(demo: DemoScreen) {
    Scaffold(
        topBar = { Text(demo.title as? String ?: "") },
        containerColor = DesignSystem.ammpColorValue(
            DesignSystem.textColorsLocal.current.backgroundBase
        )
    ) { innerPadding ->
        Column(Modifier.padding(innerPadding)) {
            demo.items.forEach { ThreadUiComponents.BottomBorderThreadRow(it) }
        }
    }
}
