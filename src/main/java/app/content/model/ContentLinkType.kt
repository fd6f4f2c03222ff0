package app.content.model

/** How a content module's link opens: in the shop, outside the app, in a web view, or as a deep link. */
enum class ContentLinkType { SHOP, EXTERNAL, WEB_VIEW, DEEP_LINK }
