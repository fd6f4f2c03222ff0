/*
 * Fetches a storytelling landing page's content component as an Apollo query keyed only by an
 * optional entryId. serializeVariables always sends the fixed storytelling_landing_page type uid
 * and a null genericInput. document() selects the header media, the title description and the
 * ordered modular block references. ContentComponentAdapter3 parses the response. equals and
 * hashCode depend on entryId alone.
 */
package app.content

import app.graphql.adapter.ContentComponentAdapter3
import app.graphql.enums.adapter.GenericParamsInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class StoryTellingLandingContentComponentQuery(
    val entryId: String?,
) : Query<Query.Data> {
    // contentTypeUid is fixed and genericInput is always sent as null.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("contentTypeUid")
        StringAdapter.toJson(writer, customScalarAdapters, "storytelling_landing_page")
        writer.name("entryId")
        // A null entryId is written as JSON null, which the query's nullable ID variable accepts.
        NullableStringAdapter.toJson(writer, customScalarAdapters, entryId)
        writer.name("genericInput")
        // Passing null through the nullable adapter sends an explicit null rather than omitting
        // the variable.
        GenericParamsInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, null)
    }

    /**
     * entryId is the only field compared, since the other two variables never vary between
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StoryTellingLandingContentComponentQuery) {
            return false
        }
        if (entryId != other.entryId) {
            return false
        }
        return true
    }

    /**
     * The unchecked cast lets ContentComponentAdapter3 supply the parser for contentComponent
     * under the generic Query.Data type.
     */
    override fun adapter(): Adapter<Query.Data> = ContentComponentAdapter3.obj() as Adapter<Query.Data>

    // The constant accounts for the fixed contentTypeUid; the null genericInput adds nothing.
    override fun hashCode(): Int = (-1217106906 + (entryId?.hashCode() ?: 0)) * 31

    /**
     * This id is paired with the exact text of document() and must be changed together with it.
     */
    override fun id(): String = "5ede8801a1ae95a1d540dc44f74a2b39213889fe2f4b32d6ba2abefa705a290d"

    /**
     * entryId is declared as a nullable ID, and modular blocks return only uid, contentTypeUid and
     * position, so their content has to be fetched separately.
     */
    override fun document(): String =
        "query StoryTellingLandingContentComponent(\$contentTypeUid: String!, \$entryId: ID, \$genericInput: GenericParams) { contentComponent(contentTypeUid: \$contentTypeUid, entryId: \$entryId, genericInput: \$genericInput) { __typename ... on StoryTellingLandingPage { header { mediaType image { url title width height } video { uid videoTypeID videoUrl title duration poster { src width height } } } titleDescription { headline body images { url title width height } } storytellingModularBlocks { uid contentTypeUid position } } } }"

    /**
     * This must match the operation name declared in document().
     */
    override fun name(): String = "StoryTellingLandingContentComponent"

    /**
     * genericInput is printed as the literal null because serializeVariables never sends any other
     * value.
     */
    override fun toString(): String =
        "StoryTellingLandingContentComponentQuery(contentTypeUid=storytelling_landing_page, entryId=$entryId, genericInput=null)"

    /** The root field Apollo's normalized cache would start from; the app keeps no cache, so it selects nothing. */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
}
