/*
 * Describes the TopOffersCarouselContent GraphQL query as a FieldDefinition. It supplies the query
 * text, the operation name, a fixed identifier, the adapter that reads the response and a writer
 * for the query variables. The three constructor properties match the query's $contentTypeUid,
 * $entryId and $genericInput variables one to one, and variables() writes them in that order.
 */
package app.content

import app.adapters.TypeAdapter
import app.graphql.adapter.ContentComponentAdapter6
import app.graphql.enums.GenericParams
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldDefinition

data class TopOffersCarouselContentQuery(
    val contentTypeUid: String,
    val entryId: String,
    val genericInput: GenericParams?
) : FieldDefinition {
    
    /**
     * Returns a fixed constant that does not depend on any property value.
     */
    override fun typeName(): String {
        return "06f595993d242f2ffbd6512cad961ad59c49eec70b3d03d0b3b044034ea35e79"
    }

    override fun name(): String {
         return "TopOffersCarouselContent"
    }

    override fun description(): String {
        // Each \$ is escaped so Kotlin keeps the GraphQL variable markers literal instead of
        // expanding them as string templates. Adding or removing a selected field changes the
        // response shape that the adapter from adapter() must read.
        return "query TopOffersCarouselContent(\$contentTypeUid: String!, \$entryId: ID!, \$genericInput: GenericParams) { contentComponent(contentTypeUid: \$contentTypeUid, entryId: \$entryId, genericInput: \$genericInput) { __typename ... on TopOffersCarousel { carouselFields { uid contentTypeId title locale foregroundImages { imageFile { uid contentTypeID fileName url title selected width height contentType } } backgroundImages { type } colorData { contrast palette extendedContrast colorHexValue } } headline backgroundWithImageCards { uid contentTypeUid title locale headerType pageDescription link { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } foregroundImages { plpHeaderImage { uid contentTypeID fileName url title selected width height contentType } navImage { uid contentTypeID fileName url title selected width height contentType } foregroundImagePlacement } backgroundImage { type } promotions { uid contentTypeID heading title formHeadline promotionHeadline type price { dollarPrice centPrice value form currency } detail disclaimer { disclaimerHeading disclaimerDescription includeDisclaimer } channel urgency internalLink { linkType title href } externalLink { linkType title href } link { linkType title href internalLinkPages { uid contentTypeId title pageTitle url } } productListPage { id contentTypeUid title locale url pageTitle childPLPsVisualChoice categoryPicker { id name pageTitle pageUrl subCategories { id name pageTitle pageUrl } } } combinedUrgencyChannel } } } } }"
    }

    override fun adapter(): Adapter<*> {
        // Wraps ContentComponentAdapter6, unbuffered, in the nullable adapter so that a null
        // contentComponent result can be represented.
        return Adapters.nullable(ContentComponentAdapter6, false)
    }

    /**
     * contentTypeUid and entryId are non-null properties, so each one goes straight through the
     * string adapter without a null check.
     */
    override fun variables(writer: JsonWriter, customScalarAdapters: ExecutionContext) {
        writer.name("contentTypeUid")
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,contentTypeUid)
        // entryId is declared as ID! in the query but is written here as a plain JSON string.
        writer.name("entryId")
        Adapters.StringAdapter.toJson(writer,customScalarAdapters,entryId)
        // genericInput is always written, even when it is null, because the nullable adapter
        // writes that null as is.
        writer.name("genericInput")
        // The GenericParams value is serialised through TypeAdapter.eventsInputAdapter.
        Adapters.nullable(adapter = TypeAdapter.eventsInputAdapter, buffered = false)
                .toJson(writer, customScalarAdapters, genericInput)
    }


}
