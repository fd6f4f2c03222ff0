package app.content

/**
 * The three lists are required and mutable, while every text field but id may be null.
 */
data class Category1(
    /**
     * unique id used as an identifier.
     */
    val id: String,
    /**
     * name of the category.
     */
    val name: String?,
    /**
     * short description of the category.
     */
    val description: String?,
    /**
     * level of the sub-category.
     */
    val subCategoryLevel: Int?,
    /**
     * id of parent category if exist.
     */
    val parentCategoryId: String?,
    /**
     * list of attributes.
     */
    val attributes: ArrayList<Any?>,
    /**
     * list of parent categories object.
     */
    val parentCategories: ArrayList<Any?>,
    /**
     * list of children categories object.
     */
    val subCategories: ArrayList<Any?>,
)
