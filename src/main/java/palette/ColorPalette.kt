package palette

/** The brand palette under the name the card deal page imports (`ColorPalette.Blue700.token`): the tokens' [app.tokens.AppColors]. */
typealias ColorPalette = app.tokens.AppColors

/** The same tokens under the name the basket page's item rows import (`AppColors.Red600.color`). */
typealias AppColors = app.tokens.AppColors
