/*
 * Computes one value from the given list, chosen by label index.
 */
package app.listing

class ItemCountProvider(private val pagingListSites: List<Any?>, private val labelIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (labelIndex) {
        // Indexes 0 and 1 pass the whole list to B0.b_2.w.
        0 -> B0.b_2.w(pagingListSites)
        1 -> B0.b_2.w(pagingListSites)
        2 -> pagingListSites.isNotEmpty()
        // Throws if the list has fewer than three elements or its third element is not an Int.
        3 -> pagingListSites[2] as Int
        4 -> pagingListSites.size
        5 -> pagingListSites.size
        6 -> pagingListSites.size
        7 -> pagingListSites.size
        8 -> pagingListSites.size
        9 -> pagingListSites.size
        10 -> pagingListSites.size
        // Works only when the first element is a KType; otherwise the cast throws.
        11 -> (pagingListSites[0] as kotlin.reflect.KType).classifier
        12 -> (pagingListSites[0] as kotlin.reflect.KType).classifier
        else -> pagingListSites.size
    }
}
