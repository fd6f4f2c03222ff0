/*
 * Reads and writes GridPageCard, whose only field is a nullable list of nullable card items
 * decoded element by element through CardUnionAdapter. emitResult writes the gridPageCardItem key
 * even when the list is null.
 */
package app.graphql.adapter

import app.content.GridPageCard
import app.content.GridPageCardItem
import app.offer.OfferComposables
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object GridPageCardAdapter : FieldResolver<GridPageCard> {
    val RESPONSE_NAMES = OfferComposables.wrapSingleton("gridPageCardItem")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): GridPageCard {
        var gridPageCardItem: List<GridPageCardItem?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // CardUnionAdapter is wrapped with true as the second argument of Adapters.obj,
                // where the other object adapters shown here pass false. The same wrapping is
                // repeated in emitResult and must stay identical there.
                0 -> gridPageCardItem = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CardUnionAdapter, true)))).resolveField(reader, customScalarAdapters)
                else -> break
            }
        }

        return GridPageCard(gridPageCardItem)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: GridPageCard) {
        writer.name("gridPageCardItem")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CardUnionAdapter, true)))).emitResult(writer, customScalarAdapters, value.gridPageCardItem as List<GridPageCardItem?>?)
    }
}
