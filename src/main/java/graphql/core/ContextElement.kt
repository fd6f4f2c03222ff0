package graphql.core

/** An element of an execution context, found under its key. */
interface n_2 {
    val key: o_2
}

/** The key an execution context element is found under. */
interface o_2
