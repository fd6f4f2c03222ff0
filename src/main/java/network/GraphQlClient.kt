package network

/** The GraphQL client under the name the bottom navigation holds it by: its operations run through [executor]. */
class GraphQlClient(val executor: GraphQlExecutor)
