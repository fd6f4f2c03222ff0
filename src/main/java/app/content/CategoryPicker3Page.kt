package app.content

data class CategoryPicker3Page(
    val categoryPicker: List<Any>?
) {
    /**
     * Prints the ProductListPage3 label, not CategoryPicker3Page.
     */
    override fun toString(): String = "ProductListPage3(categoryPicker=${categoryPicker})"
}
