/*
 * Defines the ContentComponent GraphQL query: its text, its operation name, how its variables are
 * written to JSON, and the adapter that reads its result. A caller builds it with a content type
 * uid, an entry id and optional generic parameters. apply writes these as named JSON fields, and
 * getType wraps ContentComponentAdapter as an object adapter so responses are read into
 * ContentComponentData2. The query asks for a navigation list item's label, level content (a
 * container of cards or a full asset card) and child navigation items.
 */
package app.content

import app.adapters.TypeAdapter
import app.graphql.adapter.ContentComponentAdapter
import app.graphql.enums.GenericParams
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.Query

data class ContentComponentQuery(
    val contentTypeUid: String,
    val entryId: String,
    val genericInput: GenericParams?
) : Query<ContentComponentData2> {
    override fun getTypeName() = "8de1a557953827c40bd40b3e20de3b18f332193ad353aba2801a69f73159f3a0"
    /**
     * The variable names declared here ($contentTypeUid, $entryId, $genericInput) must match the
     * names that apply writes, or the server will not bind them; only genericInput is declared
     * optional.
     */
    override fun getDescription() =
        "query ContentComponent(\$contentTypeUid: String!, \$entryId: ID!, \$genericInput: GenericParams) { contentComponent(contentTypeUid: \$contentTypeUid, entryId: \$entryId, genericInput: \$genericInput) { __typename ... on NavigationListItem { navigationItem { navLabel childNavItemsHeadline levelContent { __typename ... on NavContainer { uid contentTypeUid cardType containerHeadline cards { __typename ... on BackgroundWithImageCard { uid contentTypeUid headerType foregroundImages { navImage { url } } promotions { formHeadline promotionHeadline type price { dollarPrice centPrice } urgency } colorData { contrast palette extendedContrast } link { linkType internalLinkPages { uid contentTypeId pageTitle } } productListPage { categoryPicker { id } } } ... on FullAssetCard { mediaType { mediaType } link { linkType internalLinkPages { uid contentTypeId pageTitle } } productListPage { id categoryPicker { id } } images { navImage { url } } videos { navVideo { uid videoTypeID videoUrl title duration } } colorData { contrast palette extendedContrast } } } } ... on FullAssetCard { uid contentTypeUid mediaType { mediaType } images { navImage { url } } videos { navVideo { uid videoTypeID videoUrl title duration } } colorData { contrast palette extendedContrast } link { linkType internalLinkPages { uid contentTypeId pageTitle } } productListPage { id categoryPicker { id } } } } childNavItems { uid contentTypeUid navigationItem { navLabel productListPage { categoryPicker { id } } productImageOverride { url } link { linkType internalLinkPages { uid contentTypeId pageTitle } } } } } } } }"

    override fun name() = "ContentComponent"

    /**
     * Writes each variable as a name followed by its value, in the order the query declares them;
     * contentTypeUid and entryId both go through the string adapter, although entryId is declared
     * as ID in the query.
     */
    override fun apply(writer: JsonWriter, customScalarAdapters: ExecutionContext) {
        val adapter = Adapters.StringAdapter
        writer.name("contentTypeUid")
        adapter.toJson(writer, customScalarAdapters, contentTypeUid)
        writer.name("entryId")
        adapter.toJson(writer, customScalarAdapters, entryId)
        writer.name("genericInput")
        // The object adapter is wrapped in nullable because genericInput is nullable here and
        // optional in the query text.
        Adapters.nullable(Adapters.obj(TypeAdapter.eventsInputAdapter, false))
            .toJson(writer, customScalarAdapters, genericInput)
    }

    /**
     * Supplies the object adapter that reads the contentComponent response into
     * ContentComponentData2.
     */
    override fun getType() = Adapters.obj(ContentComponentAdapter, false)
}
