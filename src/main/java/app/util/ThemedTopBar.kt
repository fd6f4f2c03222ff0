package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.melrivo.DemoScreen
import app.theme.DesignSystem

// Moved as it stands from ThreadUiComponents.kt: it shows the demo screen's title as text and its items as rows, where
// the first-commit DemoScreen holds its sections in the title.
/**
 * A Scaffold with a top bar and the demo's content on the themed background.
 */
@Composable
fun ThemedTopBar(demo: DemoScreen) {
    Scaffold(
        topBar = { Text(demo.title) },
        containerColor = DesignSystem.ammpColorValue(
            DesignSystem.textColorsLocal.current.backgroundBase
        )
    ) { innerPadding ->
        Column(Modifier.padding(innerPadding)) {
            demo.items.forEach { DemoItemRow(it) }
        }
    }
}
