package app.util

import androidx.compose.runtime.Composable
import app.cart3.BadgeType
import app.cart3.Content

/** The wallet tab's badge: the tab bar's dot, shown while the offers and rewards count something (`app.cart3.WalletHeaderContent`). */
@Composable
fun WalletBadgeTitle() = Content(type = BadgeType.dot)
