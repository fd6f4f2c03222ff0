package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.V1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.demo.ComponentContextDelegate
import app.guesthome.StateTransforms
import app.strings.AppStrings
import app.work.setup.IconImage
import app.ui6.IntentLauncher
import app.ui6.ViewKeysH

// Moved as it stands from EventUtils2.kt (the debug screen's settings button and share link).
@Composable
fun DisplayActionButton(
    component: ComponentContextDelegate,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.padding(
            20.dp
        ).background(Color.White).fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keyed on context and component, so the launcher is rebuilt only when either changes.
        // It differs from the link's launcher only in the last argument (0 here, 1 below).
        val onClick = remember(context, component) {
            IntentLauncher(context, component, 0)
        }
        V1_2.a(
            onClick = onClick,
            content = ViewKeysH.KEY
        )
        val label = AppStrings.get().linkLabel()
        // With no keys, this is built once and kept while this composable stays in the
        // composition.
        val semanticsProperties = remember {
            StateTransforms(15)
        }
        // The caller's modifier applies only to the link text. The Column always uses its own
        // padding, white background and full width.
        val linkModifier = modifier.semantics(false, semanticsProperties)
        val onLinkClick = remember(context, component) {
            IntentLauncher(context, component, 1)
        }
        IconImage.LinkText(
            linkModifier,
            onLinkClick,
            label,
            null
        )
    }
}
