package graphql.core.json

/** The adapters' JSON reader and writer under the names these adapters import them by. */
typealias JsonReader = p6.e_2

typealias JsonWriter = p6.f_2
