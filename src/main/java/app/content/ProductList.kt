/*
 * Groups one category's product edges with its store id, paging info and search metadata.
 */
package app.content

data class ProductList(
    val categoryId: String,
    val storeId: String?,
    val edges: ArrayList<*>,
    val pageInfo: PageInfo2,
    val metadata: SearchMetadata
)
