/*
 * Generic interface whose FieldResolver defaults forward resolveField to D and emitResult to i, so
 * implementers supply only those two JsonReader and JsonWriter methods.
 */
package l6;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public interface a_2<T> extends graphql.core.FieldResolver<T> {
    T D(JsonReader jsonReader, j_2 executionContext);

    void i(JsonWriter jsonWriter, j_2 executionContext, T obj);

    @Override
    default T resolveField(JsonReader jsonReader, j_2 executionContext) {
        return D(jsonReader, executionContext);
    }

    @Override
    default void emitResult(JsonWriter jsonWriter, j_2 executionContext, T obj) {
        i(jsonWriter, executionContext, obj);
    }
}
