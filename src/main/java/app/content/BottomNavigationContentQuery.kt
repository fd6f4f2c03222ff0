/*
 * Fetches bottom-navigation content from a GraphQL server as an Apollo query. The caller supplies
 * only genericInput. serializeVariables writes the fixed content type uid ahead of that input.
 * document() carries the selection over navigation items, containers, child items, icons and
 * several card types, and adapter() hands response parsing to PageEntriesAdapter3. Equality and
 * hashCode depend on genericInput alone, so two instances with equal input count as the same
 * operation.
 */
package app.content

import app.graphql.adapter.PageEntriesAdapter3
import app.graphql.enums.GenericParams
import app.graphql.enums.adapter.GenericParamsInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class BottomNavigationContentQuery(
    val genericInput: GenericParams,
) : Query<Query.Data> {
    // contentTypeUid is always "app_bottom_nav".
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable names written here must match the $contentTypeUid and $genericInput
        // declarations in document(), or the server will reject the variables.
        writer.name("contentTypeUid")
        StringAdapter.toJson(writer, customScalarAdapters, "app_bottom_nav")
        writer.name("genericInput")
        // The property is non-null, but the nullable-wrapped object adapter matches the optional
        // GenericParams type declared in the query.
        GenericParamsInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, genericInput)
    }

    /**
     * Only genericInput is compared because contentTypeUid is a constant shared by every instance,
     * and this keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BottomNavigationContentQuery) {
            return false
        }
        if (genericInput != other.genericInput) {
            return false
        }
        return true
    }

    /**
     * The unchecked cast lets PageEntriesAdapter3 parse the pageEntries response while satisfying
     * the generic Query.Data signature.
     */
    override fun adapter(): Adapter<Query.Data> = PageEntriesAdapter3.obj() as Adapter<Query.Data>

    // The constant accounts for the fixed contentTypeUid.
    override fun hashCode(): Int = genericInput.hashCode() - 316937293

    /**
     * The operation id identifies the text of document() to Apollo, so the two have to be changed
     * together.
     */
    override fun id(): String = "e3661dc3f0a0839d620a8099e1f029148d768f0d03a92865380466897bbab189"

    /**
     * BottomNavListItem, NavContainer, NavFeaturedCard, BackgroundWithImageCard and FullAssetCard
     * are chosen by inline fragments on __typename. BackgroundWithImageCard appears twice inside
     * cards, and GraphQL merges the two selections into one.
     */
    override fun document(): String =
        "query BottomNavigationContent(\$contentTypeUid: String!, \$genericInput: GenericParams) { pageEntries(contentTypeUid: \$contentTypeUid, genericInput: \$genericInput) { __typename ... on BottomNavListItem { navigationListItems { contentTypeUid navigationItem { title navLabel childNavItemsHeadline childNavItems { __typename ... on NavigationListItem { uid contentTypeUid navigationItem { navLabel productImageOverride { url } } } } levelContent { __typename ... on NavContainer { uid contentTypeUid cardType containerHeadline cards { __typename ... on NavFeaturedCard { title backgroundImage { type imageFile { url } } headline body foregroundImage { imageFile { url } } colorData { contrast palette extendedContrast colorHexValue } link { linkType internalLinkPages { uid contentTypeId } } productListPage { id categoryPicker { id } } } ... on BackgroundWithImageCard { uid title foregroundImages { navImage { url } } promotions { formHeadline promotionHeadline type price { dollarPrice centPrice } urgency link { linkType internalLinkPages { uid contentTypeId } } productListPage { id categoryPicker { id } } } colorData { contrast palette extendedContrast colorHexValue } } ... on FullAssetCard { mediaType { mediaType } link { linkType internalLinkPages { uid contentTypeId pageTitle } } productListPage { id categoryPicker { id } } images { navImage { url } } videos { navVideo { uid videoTypeID videoUrl title duration } } colorData { contrast palette extendedContrast colorHexValue } } ... on BackgroundWithImageCard { uid contentTypeUid headerType promotions { formHeadline promotionHeadline type price { dollarPrice centPrice } urgency } colorData { contrast palette extendedContrast colorHexValue } link { internalLinkPages { pageTitle } } } } } ... on FullAssetCard { uid contentTypeUid mediaType { mediaType } link { linkType internalLinkPages { uid contentTypeId pageTitle } } productListPage { id categoryPicker { id } } images { navImage { url } } videos { navVideo { uid videoTypeID videoUrl title complete duration } } colorData { contrast palette extendedContrast colorHexValue } } } iconImage { url selected } } } } } }"

    /**
     * This must equal the operation name BottomNavigationContent declared in document().
     */
    override fun name(): String = "BottomNavigationContent"

    /**
     * The fixed uid is printed literally so the log shows the full set of variables that were
     * sent.
     */
    override fun toString(): String =
        "BottomNavigationContentQuery(contentTypeUid=app_bottom_nav, genericInput=$genericInput)"

    /** The root field Apollo's normalized cache would start from; the app keeps no cache, so it selects nothing. */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
}
