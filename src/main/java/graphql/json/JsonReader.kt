package graphql.json

typealias JsonReader = p6.e_2

typealias JsonWriter = p6.f_2
