package graphql.api

typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>
