package app.mapping.links

import app.components.BffInternalLinkPage
import app.mapping.validation.ModelMapperResult

/**
 * A content link's internal page as the content models hold it (the form of `BaseSingle.parseInternalLink`): a page
 * without its uid or content type is refused with the reason; a missing title or page title is empty.
 */
internal fun mapInternalLinkPage(
    uid: String?,
    cType: String?,
    title: String?,
    pageTitle: String?,
    targetUrl: String?,
): ModelMapperResult<BffInternalLinkPage> = when {
    uid == null -> ModelMapperResult(null, com.squareup.picasso.r_2.r("Missing Internal Link Uid"))
    cType == null -> ModelMapperResult(null, com.squareup.picasso.r_2.r("Missing Internal Link ContentTypeId"))
    else -> ModelMapperResult(BffInternalLinkPage(uid, cType, title.orEmpty(), pageTitle.orEmpty(), targetUrl), emptyList())
}
