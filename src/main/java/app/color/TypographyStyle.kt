package app.color

import app.tokens.FontFamilyToken

data class TypographyStyle(
    val fontFamily: FontFamilyToken,
    val fontSize: Float,
    val lineHeight: Float,
    val letterSpacing: Float,
    val foregroundColor: Color2,
    val backgroundColor: Color2,
    val allUppercase: Boolean,
    val isStrikethrough: Boolean,
) {
    /** This style in [color] (the screens' name for [foregroundColor]), upper-cased when [allCaps]. */
    fun copy(color: Color2, allCaps: Boolean = allUppercase): TypographyStyle = copy(foregroundColor = color, allUppercase = allCaps)

    /** This style in [font] and [color]. */
    fun copy(font: FontFamilyToken, color: Color2): TypographyStyle = copy(fontFamily = font, foregroundColor = color)

    /** This style at [fontSize] in [color]. */
    fun copy(fontSize: Float, color: Color2): TypographyStyle = copy(fontSize = fontSize, foregroundColor = color)

    /**
     * Lists every field in declaration order, name then value, separated by commas, for readable
     * logs.
     */
    override fun toString(): String = buildString {
        append("AcmeTypography(font=")
        append(fontFamily)
        append(", ")
        append("fontSize=")
        append(fontSize)
        append(", ")
        append("lineHeight=")
        append(lineHeight)
        append(", ")
        append("letterSpacing=")
        append(letterSpacing)
        append(", ")
        append("foregroundColor=")
        append(foregroundColor)
        append(", ")
        append("backgroundColor=")
        append(backgroundColor)
        append(", ")
        append("allUppercase=")
        append(allUppercase)
        append(", ")
        append("isStrikethrough=")
        append(isStrikethrough)
        append(")")
    }
}

/** [style] in [color], as the ratings summary calls it. */
fun withColor(style: TypographyStyle, color: Color2): TypographyStyle = style.copy(color = color)

/** This style in [themeColor] (the headers' titles); the style holds no size scaling, so [autoScaleTextSize] keeps its size. */
fun TypographyStyle.copy(themeColor: Color2, autoScaleTextSize: Boolean): TypographyStyle = copy(foregroundColor = themeColor)
