package app.content.model

/** A content module's link: its title, its URL and how it opens. */
@kotlinx.serialization.Serializable
data class ContentModuleLink(val title: String?, val url: String, val type: ContentLinkType)
