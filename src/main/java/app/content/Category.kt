/*
 * Carries one category record with its level, parent id and untyped attribute, parent and child
 * lists.
 */
package app.content

import java.util.ArrayList

data class Category(

	val id: String,
	val name: String?,
	val description: String?,
	val subCategoryLevel: Int?,
	val parentCategoryId: String?,
	val attributes: ArrayList<Any?>,
	val parentCategories: ArrayList<Any?>,
	val subCategories: ArrayList<Any?>
)
