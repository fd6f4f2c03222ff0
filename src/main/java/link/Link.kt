package link

/** A link the app can follow: its label, its address and how it opens. */
data class Link(val label: String?, val url: String, val type: LinkType)

/** How a link opens: the shop tab, a web view over the screen, a native screen or the browser. */
enum class LinkType { SHOP_TAB, WEB_VIEW_OVERLAY, NATIVE, EXTERNAL_BROWSER }
