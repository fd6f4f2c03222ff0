package graphql.core

/** The names the adapters and operations use for the in-tree Apollo-like types. */
typealias ExecutionContext = l6.j_2

typealias CustomScalarAdapters = l6.j_2

typealias JsonReader = p6.e_2

typealias JsonWriter = p6.f_2

typealias Adapter<T> = FieldResolver<T>
