package app.flow2

/** The type under which the flow service is defined in the dependency container and looked up by ServiceLookupLambda. */
interface FlowService
