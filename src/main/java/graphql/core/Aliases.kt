package graphql.core

/** The names the adapters and operations use for the in-tree Apollo-like types. */
typealias ExecutionContext = l6.j_2

typealias CustomScalarAdapters = l6.j_2

typealias Adapter<T> = FieldResolver<T>
