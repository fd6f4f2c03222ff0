package network

/** The app's client of its GraphQL server, as the repositories hold it: its operations run through [client]. */
open class ApiClient(val client: GraphQlExecutor)
