package r6

/** Apollo's exception for a field that is missing from a response, under the name the readers throw it by. */
typealias d_2 = com.apollographql.apollo3.exception.ApolloException
