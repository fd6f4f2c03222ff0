package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.AppStrings
import app.guesthome.DelegatingRootComponent
import app.theme.toColor
import app.fonts.FontFamilyToken
import app.textstyle.styled
import app.support.AppText
import app.support.appColors
import app.theme.appDimensions
import app.support.appTypography
import app.ui.button.ShortcutButtons
import app.ui.outlined.OutlinedActionButton

// Moved as it stands from DialogAndDatabaseHelpers.kt: the root's dismissable message screen (the home's listed
// DelegatingRootComponent; app.fonts.FontFamilyToken, app.textstyle.styled, app.ui.outlined.OutlinedActionButton and the
// catalog's subtitle/label/footer in no file).
@Composable
public fun ContentWithDismissDialog(component: DelegatingRootComponent) {
    Column(
        modifier = Modifier.fillMaxSize().background(toColor(appColors().background)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Close button aligned to the end of the top bar
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(appDimensions().small),
            horizontalArrangement = Arrangement.End
        ) {
            // Dismissal goes through the component, so the screen itself holds no visibility
            // state.
            IconButton(onClick = component::onDismiss) {
                // No content description is given, so accessibility services do not announce this
                // close button.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(36.dp))
            AppText(
                text = AppStrings.get().title,
                style = appTypography().title.styled(fontFamily = FontFamilyToken.SourceSansRegular)
            )
            AppText(
                text = AppStrings.get().subtitle,
                style = appTypography().body.styled(color = appColors().textSecondary)
            )
            Spacer(modifier = Modifier.height(appDimensions().medium))
            // Shows the message from the component's current state, centred because it may run
            // over several lines.
            AppText(
                text = component.state.content.details.message,
                style = appTypography().emphasis,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(appDimensions().medium))
            // Action indexes are positional: 0 is the primary button and 1 the outlined footer
            // button.
            ShortcutButtons.styledButton(label = AppStrings.get().label, onClick = {
                component.executeAction(0)
            })
            Spacer(modifier = Modifier.height(appDimensions().medium))
            OutlinedActionButton(text = AppStrings.get().footer, outlined = true, onClick = {
                component.executeAction(1)
            })
        }
    }
}
