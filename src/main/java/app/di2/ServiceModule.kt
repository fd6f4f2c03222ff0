package app.di2

/** The type under which the service module is defined in the dependency container and looked up by ServiceLookupLambda. */
interface ServiceModule
