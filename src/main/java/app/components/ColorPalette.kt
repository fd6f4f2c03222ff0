package app.components

/** The brand palette under the name the bag's cards read it by (`ColorPalette.Gray900.token`). */
typealias ColorPalette = app.tokens.AppColors
