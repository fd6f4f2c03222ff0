package l6

/** The data of an operation's response (graphql.core.r_2), under the name some data classes implement. */
typealias r_2 = graphql.core.r_2
