package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.theme.CustomTypography
import app.theme.DesignSystem

/** DesignSystem's typography local under the name the button and slot contents read it by. */
val LocalAppTypography: ProvidableCompositionLocal<CustomTypography> = DesignSystem.typographyLocal
