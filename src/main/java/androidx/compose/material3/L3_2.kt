package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

/** Material 3's typography under the coded name the compiled composables cast its local to. */
typealias L3_2 = Typography

/** Its body text style (`bodyMedium`, lettered `k` in the order the typography declares its styles). */
val Typography.k_2: TextStyle get() = bodyMedium
