package app.content.model

import kotlinx.serialization.Serializable

/** A content module's call to action: the link that it opens. */
@Serializable
data class ContentModuleCTA(@JvmField val link: ContentModuleLink)
