package graphql.adapter

typealias Adapter<T> = com.apollographql.apollo3.api.Adapter<T>
