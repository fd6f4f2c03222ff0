package app.rum

import com.datadog.android.rum.model.ResourceEvent

/** Datadog RUM's GraphQL request of a resource event (its operation type and name, payload and variables). */
typealias Graphql = ResourceEvent.Graphql
typealias OperationType = ResourceEvent.OperationType
