/*
 * Generic query interface whose Query defaults forward getTypeName to l, getDescription to m,
 * apply to b and getType to f.
 */
package l6;

import com.apollographql.apollo3.api.json.JsonWriter;

public interface u_2<D> extends graphql.core.Query<D> {
    void b(JsonWriter jsonWriter, j_2 executionContext);

    graphql.core.FieldResolver<?> f();

    String l();

    String m();

    String name();

    @Override
    default String getTypeName() {
        return l();
    }

    @Override
    default String getDescription() {
        return m();
    }

    @Override
    default void apply(JsonWriter jsonWriter, j_2 executionContext) {
        b(jsonWriter, executionContext);
    }

    @Override
    default com.apollographql.apollo3.api.Adapter<?> getType() {
        // Returns the FieldResolver from f as the Apollo Adapter type.
        return f();
    }
}
