package config

/** The type under which the configuration repository is defined in the dependency container and looked up by ServiceLookupLambda. */
interface ConfigRepository
