package recent

/** The recently viewed products' module, as its carousel shows it: its title and the products seen. */
data class RecentlyViewedData(val title: String?, val items: List<RecentlyViewedItem>?)

/** A recently viewed product: its image and the link to its page. */
data class RecentlyViewedItem(val imageUrl: String, val link: RecentlyViewedLink?)

/** Where a recently viewed product's page is. */
data class RecentlyViewedLink(val url: String)
