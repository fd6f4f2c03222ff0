package l6;

/**
 * D reads a value from JSON and i writes it, both given the execution context.
 */
public interface a_2<T> extends graphql.core.FieldResolver<T> {
    T D(p6.e_2 jsonReader, j_2 executionContext);

    void i(p6.f_2 jsonWriter, j_2 executionContext, T obj);

    @Override
    default T resolveField(p6.e_2 jsonReader, j_2 executionContext) {
        return D(jsonReader, executionContext);
    }

    @Override
    default void emitResult(p6.f_2 jsonWriter, j_2 executionContext, T obj) {
        i(jsonWriter, executionContext, obj);
    }

    /** The writers' other names for [#i]: h0, emitItems, encodeList, writeList. */
    default void h0(p6.f_2 jsonWriter, j_2 executionContext, T obj) {
        i(jsonWriter, executionContext, obj);
    }

    default void emitItems(p6.f_2 jsonWriter, j_2 executionContext, T obj) {
        i(jsonWriter, executionContext, obj);
    }

    default void encodeList(p6.f_2 jsonWriter, j_2 executionContext, T obj) {
        i(jsonWriter, executionContext, obj);
    }

    default void writeList(p6.f_2 jsonWriter, j_2 executionContext, T obj) {
        i(jsonWriter, executionContext, obj);
    }
}
