package app.shop

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.color.Color2
import app.modal.ModalComponent
import app.strings.AppStrings
import app.support.AppText
import app.theme.DesignSystem

/**
 * The "Privacy and Legal" link under a screen (the education screens' footer): a tap shows the
 * screen's privacy legal modal, [component].
 */
@Composable
fun DelegatingComponentView(modifier: Modifier, component: ModalComponent, color: Color2) {
    AppText(
        text = AppStrings.current.privacyAndLegal(),
        modifier = modifier.clickable { component.showModal() },
        style = DesignSystem.typographyLocal.current.sUIReg.copy(color = color),
        textAlign = TextAlign.Center,
    )
}
