package style

import app.color.Color2

/** A theme colour, as the shop's cards name the design system's colours. */
typealias ThemeColor = Color2
