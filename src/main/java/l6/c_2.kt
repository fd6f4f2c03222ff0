package l6

typealias c_2 = graphql.core.c_2
