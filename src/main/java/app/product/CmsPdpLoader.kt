package app.product

import app.cms.CmsSectionMapper
import app.domain.CmsLink
import app.domain.CmsSection
import app.graphql.CmsContentQuery
import app.graphql.enums.GenericParams
import app.graphql.input.OptionalValue
import app.result.Failure
import app.result.Success
import com.squareup.picasso.r_2

class CmsPdpLoader(val repository: ProductRepository, val productId: String) {

    /**
     * Returns null when the query fails or the response has no content body; a failure is logged,
     * not thrown.
     */
    suspend operator fun invoke(): List<CmsSection>? {
        val genericParams = GenericParams(OptionalValue(3), OptionalValue(true))
        val response = when (val marketingResponse =
            repository.api.client.query(CmsContentQuery(genericParams, productId), true)) {
            is Success -> marketingResponse.value
            is Failure -> {
                r_2.t(marketingResponse.error, "Failed to load CMS Content for PDP", null, 10, repository.logger)
                null
            }
        }
        val content = response?.data?.content?.body ?: return null
        return ArrayList<CmsSection>().also { list ->
            content.sections.forEach { line ->
                val components = ArrayList<CmsLink>()
                // Items without a link are dropped, so a section may be mapped with an empty link
                // list.
                line.items.forEach { component ->
                    val link = component.link
                    val linkVm = link?.let {
                        // A missing label becomes an empty string and a missing external flag
                        // counts as internal.
                        CmsLink(it.label ?: "", it.url, it.isExternal ?: false)
                    }
                    if (linkVm != null) {
                        components.add(linkVm)
                    }
                }
                // Sections the mapper rejects with a null value are skipped rather than aborting
                // the whole list.
                CmsSectionMapper.map(line.id, line.title, line.type, components).value?.let(list::add)
            }
        }
    }
}
