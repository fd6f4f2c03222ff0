package l6;

/**
 * Writes its own JSON and exposes its names and related data.
 */
public interface u_2<D> {
    void b(p6.f_2 jsonWriter, j_2 executionContext);

    graphql.core.FieldResolver<?> f();

    String l();

    String m();

    String name();
}
