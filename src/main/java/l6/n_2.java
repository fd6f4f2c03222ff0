package l6;

/** An execution context element of the adapters. */
public interface n_2 extends graphql.core.n_2 {
    @Override
    o_2 getKey();
}
