/*
 * Maps Images2, which carries one path string, to and from a JSON object holding a path key.
 */
package app.graphql.adapter

import app.content.Images2
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PathAdapter2 : FieldResolver<Images2> {

        val RESPONSE_NAMES = ParsingUtils.wrapSingleton(
            "path"
        )

        /**
         * The when is the whole loop body and handles only index 0. The first other result returns
         * Images2 with the last path read, or null if the key never appeared.
         */
        override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Images2 {
            var path: String? = null
            while (true)
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> path = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                    else -> {
                        return Images2(path)
                    }
                }
        }


        override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Images2) {
            writer.name("path")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.path)
        }
}
