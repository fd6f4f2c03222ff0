/*
 * Defines one GraphQL operation that fetches a content component by content type and entry id and,
 * for a VideoLargeCard, selects its video, badge, link targets and shoppable video colors. The
 * three properties are the operation variables. b writes them as JSON, m supplies the query text
 * that declares them, f gives the adapter that reads the response, and name returns the operation
 * name used in that text.
 */
package app.content

import graphql.core.FieldResolver
import app.adapters.TypeAdapter
import app.graphql.adapter.ContentComponentWrapperAdapter
import app.graphql.enums.GenericParams
import graphql.core.Adapters
import l6.j_2
import l6.u_2
import com.apollographql.apollo3.api.json.JsonWriter

data class VideoLargeCardContentQuery(

	val genericInput: GenericParams?,
	val contentTypeUid: String,
	val entryId: String

):u_2<Any>{
    // Writes the query variables
    override fun b(writer: JsonWriter, customScalarAdapters: j_2) {

        // Each writer.name call must be followed by exactly one value write, or the JSON object is
        // malformed. The names must equal the variables declared in m().
        writer.name("contentTypeUid");
        Adapters.StringAdapter.i(writer,customScalarAdapters,this.contentTypeUid);
        // entryId is declared as ID! in the query text but is written with the string adapter.
        writer.name("entryId");
        Adapters.StringAdapter.i(writer,customScalarAdapters,this.entryId);
        writer.name("genericInput")
        // genericInput is the only optional variable, declared as GenericParams without !, so its
        // object adapter is wrapped in Adapters.nullable.
        Adapters.nullable(Adapters.obj(TypeAdapter.eventsInputAdapter,false)).i(writer,customScalarAdapters,this.genericInput)

    }

    // Adapter for the response data
    override fun f(): FieldResolver<*> {
        // The response is read through ContentComponentWrapperAdapter, wrapped by Adapters.obj in
        // the same way as genericInput's adapter in b.
        return Adapters.obj(ContentComponentWrapperAdapter,false)
    }

    override fun l(): String {
        return "ba46b822eafa509f897755810e7f9f5be3d6b4e88167a75b795bf81ece191303"
    }

    override fun m(): String {
        // This selection fixes the shape the response adapter reads. The video, colorData,
        // badgeIconPosition and productListPage fields match the Video6, ColorData8,
        // ImageBadgePosition and ProductListPage classes, so a field change here needs the same
        // change there.
        return "query VideoLargeCardContent(\$contentTypeUid: String!, \$entryId: ID!, \$genericInput: GenericParams) { contentComponent(contentTypeUid: \$contentTypeUid, entryId: \$entryId, genericInput: \$genericInput) { __typename ... on VideoLargeCard { uid contentTypeID title locale cardType video { uid videoTypeID fileName videoUrl title complete adkeys longDescription duration images { src width height } poster { src width height } link state textTracks { id accountId src label status mimeType default kind } economics customAttribute { key value } } badgeIcon { badgeIconEnable badgeIconImageFile badgeIconPlacement badgeIconPosition { label value } } fullAssest { ctaLabel internalLink { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } externalLink { linkType title href } link { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } productListPage { id contentTypeUid title locale url pageTitle childPLPsVisualChoice categoryPicker { id name pageTitle pageUrl subCategories { id name pageTitle pageUrl } } } } fullBleed { ctaLabel internalLink { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } externalLink { linkType title href } link { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } productListPage { id contentTypeUid title locale url pageTitle childPLPsVisualChoice categoryPicker { id name pageTitle pageUrl subCategories { id name pageTitle pageUrl } } } } shoppableVideo { colorData { contrast palette extendedContrast colorHexValue } headline body } } } }"
    }

    override fun name(): String {
        return "VideoLargeCardContent"
    }

    override fun hashCode(): Int {
        // Folds the variables as (contentTypeUid*31 + entryId)*31 + genericInput, where a null
        // genericInput counts as 0. For example, string hashes of 1 and 2 with no genericInput
        // give (31+2)*31 = 1023.
        val result = (contentTypeUid.hashCode() * 31 + entryId.hashCode()) * 31
        return result + (genericInput?.hashCode() ?: 0)
    }

    /**
     * Lists the variables in query order, not constructor order.
     */
    override fun toString(): String {
        return "VideoLargeCardContentQuery(contentTypeUid=$contentTypeUid, entryId=$entryId, genericInput=$genericInput)"
    }

}
