package l6;

/** The key an execution context element is found under. */
public interface o_2 extends graphql.core.o_2 {
}
