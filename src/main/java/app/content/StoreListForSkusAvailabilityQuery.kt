/*
 * Defines the store-availability GraphQL operation for one product code and one store input. b
 * writes both variables by name, f supplies the object adapter that reads the response, and l, m
 * and name return a fixed id, query text and operation name. The variable names written in b must
 * match the ones declared in the query text.
 */
package app.content

import graphql.core.FieldResolver
import app.adapters.TypeAdapter
import app.graphql.adapter.StoreListForSkusAdapter
import app.graphql.enums.StoreParam
import graphql.core.Adapters
import l6.j_2
import l6.u_2
import com.apollographql.apollo3.api.json.JsonWriter

data class StoreListForSkusAvailabilityQuery(
    val productCode: String?,
    val storeInput: StoreParam?
) : u_2<Any> {
    // Writes the query variables
    override fun b(writer: JsonWriter, customScalarAdapters: j_2) {
        writer.name("productCode")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, productCode)
        writer.name("storeInput")
        // storeInput goes through sortDirectionAdapter wrapped with Adapters.nullable, while
        // productCode uses the nullable string adapter.
        Adapters.nullable(Adapters.obj(TypeAdapter.sortDirectionAdapter, false)).i(writer, customScalarAdapters, storeInput)
    }

    // Adapter for the response data
    override fun f(): FieldResolver<*> {
        return Adapters.obj(StoreListForSkusAdapter, false)
    }

    // Operation id
    override fun l(): String {
        return "5cba989ed19fba77f9833dfffdb5601844799aa71a4cf6cc7211d94feb9f4ff5"
    }

    // Operation document
    override fun m(): String {
        // Each \$ escapes Kotlin templating, so $productCode and $storeInput reach the server as
        // literal GraphQL variables.
        return "query StoreListForSkusAvailability(\$productCode: ID, \$storeInput: StoreParam) { storeListForSkusAvailability(productCode: \$productCode, storeInput: \$storeInput) { stores { address city distance distanceUnit latitude longitude name phone postalCode stateCode storeHours productAvailabilityStatus id } } }"
    }

    override fun name(): String {
        return "StoreListForSkusAvailability"
    }
}
