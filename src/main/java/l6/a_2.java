package l6;

/**
 * D reads a value from JSON and i writes it, both given the execution context.
 */
public interface a_2 {
    Object D(p6.e_2 jsonReader, j_2 executionContext);

    void i(p6.f_2 jsonWriter, j_2 executionContext, Object obj);
}
