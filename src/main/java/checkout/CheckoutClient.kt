package checkout

/** The type under which the checkout client is defined in the dependency container and looked up by ServiceLookupLambda. */
interface CheckoutClient
