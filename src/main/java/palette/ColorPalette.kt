package palette

/** The brand palette under the name the card deal page imports (`ColorPalette.Blue700.token`): the tokens' [app.tokens.AppColors]. */
typealias ColorPalette = app.tokens.AppColors
