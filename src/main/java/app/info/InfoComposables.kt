package app.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.support.AppText
import app.theme.DesignSystem
import buttons.PrimaryButton

/*
 * The parts of an information screen (the education screens' InfoSectionContent): a header with its icon and
 * title, a subtitle, a body text and the screen's action button.
 */

/** The screen's icon over its title, centred. */
@Composable
fun InfoHeader(iconResId: Int, title: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(DesignSystem.spacingLocal.current.large),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacingLocal.current.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(iconResId), contentDescription = null)
        AppText(
            text = title,
            style = DesignSystem.typographyLocal.current.heading2.copy(color = DesignSystem.textColorsLocal.current.textPrimary),
            textAlign = TextAlign.Center,
        )
    }
}

/** The subtitle above the body text. */
@Composable
fun InfoTitle(text: String) {
    AppText(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(bottom = DesignSystem.spacingLocal.current.medium),
        style = DesignSystem.typographyLocal.current.heading4.copy(color = DesignSystem.textColorsLocal.current.textPrimary),
        textAlign = TextAlign.Center,
    )
}

/** The body text. */
@Composable
fun InfoBody(text: String) {
    AppText(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(bottom = DesignSystem.spacingLocal.current.large),
        style = DesignSystem.typographyLocal.current.mParagraph.copy(color = DesignSystem.textColorsLocal.current.textSecondary),
        textAlign = TextAlign.Center,
    )
}

/** The screen's action, full width. */
@Composable
fun InfoButton(text: String, onClick: () -> Unit) {
    PrimaryButton(text = text, modifier = Modifier.fillMaxWidth(), onClick = onClick)
}
