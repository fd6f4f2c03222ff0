package app.graphql.adapter

import app.content.ChildItem
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

/**
 * Adapter that reads and writes [ChildItem] from the `Id` and `name` fields.
 *
 * @see FieldResolver
 */
object IdNameAdapter2 : FieldResolver<Any> {

    /** Field names; the index of a name selects its branch in [resolveField]. */
    val FIELD_NAMES = listOf("Id", "name");

    /**
     * Only Id is required; name may be absent or null.
     */
    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ChildItem {
        /*
         * Reads the fields of [ChildItem].
         */
        var id: String? = null
        var name: String? = null

        while (true) {

            /*
             * selectName gives the position of the current field in FIELD_NAMES (Id = 0, name = 1);
             * any other result ends the loop.
             */
            when (reader.selectName(IdNameAdapter2.FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        // The elvis return leaves early when Id never arrived, so ChildItem is built only with a
        // non-null id.
        return ChildItem(id ?: return AppText.missingField(reader, "Id"), name)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        /*
         * Writes the fields of `value`.
         */
        value as ChildItem
        // The key is the capitalised "Id", matching FIELD_NAMES; a lowercase key would not be read
        // back.
        writer.name("Id");
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, value.Id);
        writer.name("name");
        Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.name);
    }
}
