package core

/** A given variable of an operation (graphql.core.t_2), under the name the suggestion request's fields use. */
typealias PresentOptions = graphql.core.t_2<*>
