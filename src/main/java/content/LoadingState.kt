package content

/** The state of a content load, as ServiceLookupLambda names it in its parse-failure message. */
class LoadingState
