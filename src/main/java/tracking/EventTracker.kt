package tracking

/** The type under which the event tracker is defined in the dependency container and looked up by ServiceLookupLambda. */
interface EventTracker
