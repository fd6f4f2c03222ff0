/*
 * Wraps one string id; toString labels it CategoryPicker3(id=...).
 */
package app.content

public data class CategoryPicker32 (
    val id: String
) {
    override fun toString(): String = "CategoryPicker3(id=$id)"
}
