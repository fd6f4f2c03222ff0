package app.content

data class CategoryPickerPage(
    val categoryPicker: List<Any>?
) {
    /**
     * Prints the ProductListPage label, not CategoryPickerPage.
     */
    override fun toString(): String = "ProductListPage(categoryPicker=${categoryPicker})"
}
