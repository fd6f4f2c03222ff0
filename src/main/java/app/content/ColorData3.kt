package app.content

    /**
     * toString is overridden, so logs show ColorData rather than ColorData3; equality still
     * compares all four fields.
     */
    data class ColorData3 (
        val contrast: String?,
        val palette : String?,
        val extendedContrast: String?,
        val colorHexValue: String?,
    ) {
        // Prints the schema type name, not the numbered class name.
        override fun toString(): String =
            "ColorData(contrast=$contrast, palette=$palette, extendedContrast=$extendedContrast, colorHexValue=$colorHexValue)"
    }
