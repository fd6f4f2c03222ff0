/*
 * Value record wrapping one required id string; data-class equality compares only that id.
 */
package app.content

data class CategoryPicker33(
    val id: String,
)
