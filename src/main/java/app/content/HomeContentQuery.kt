/*
 * Describes the HomeContent GraphQL operation, which fetches a home page entry's header greeting,
 * recommendation carousel blocks and footer. The query text, operation name and a fixed identifier
 * string are returned as constants. The response is read through an object adapter over
 * PageEntriesAdapter, and b writes the request variables into a JsonWriter. Only genericInput
 * comes from the caller, so equality and hashing depend on it alone.
 */
package app.content

import graphql.core.FieldResolver
import app.adapters.TypeAdapter
import app.graphql.adapter.PageEntriesAdapter
import app.graphql.enums.GenericParams
import graphql.core.Adapters
import l6.j_2
import l6.u_2
import com.apollographql.apollo3.api.json.JsonWriter

class HomeContentQuery(val genericInput: GenericParams) : u_2<PageEntriesHolder> {
    override fun l(): String = "18eabbe608a33070947b45560ffb0c3d228c9e3a66e391edc48bf617d8aa27b0"
    /**
     * The variable names declared here must match the names that b writes.
     */
    override fun m(): String = "query HomeContent(\$contentTypeUid: String!, \$genericInput: GenericParams) { pageEntries(contentTypeUid: \$contentTypeUid, genericInput: \$genericInput) { __typename ... on HomePage { title uid url pageHeaderComponents { __typename ... on AccountGreeting { uid contentTypeID colorData { contrast palette extendedContrast colorHexValue } body greetingPrimaryHeading greetingSecondaryHeading greetingImage { uid contentTypeID fileName url title selected width height contentType } locale title button { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } } } audience modularBlocks { uid contentTypeUid position componentList { __typename ... on RecommendationCarousel { headline includeAddtoBagButton containerId productTileLayout } } } pageFooterComponents { __typename ... on HomeEnding { homeEndingImage { uid contentTypeID fileName url title selected width height contentType } homeEndingText button { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } } } } } }"
    override fun name() = "HomeContent"
    override fun f(): FieldResolver<*> = Adapters.obj(PageEntriesAdapter, false)


    override fun b(writer: JsonWriter, customScalarAdapters: j_2) {
        // Each name must be written before its value.
        writer.name("contentTypeUid")
        // The content type is hardcoded, so every instance requests the app_homepage entry.
        Adapters.StringAdapter.i(writer, customScalarAdapters, "app_homepage")
        writer.name("genericInput")
        Adapters.nullable(Adapters.obj(TypeAdapter.genericParams, false)).i(writer, customScalarAdapters, genericInput)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeContentQuery) return false
        return genericInput == other.genericInput
    }

    // contentTypeUid is fixed, so only genericInput varies the hash
    override fun hashCode(): Int = genericInput.hashCode() + 131411252

    /**
     * The fixed contentTypeUid is printed even though it is not a property.
     */
    override fun toString() = "HomeContentQuery(contentTypeUid=app_homepage, " +
        "genericInput=$genericInput)"
}
