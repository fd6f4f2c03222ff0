package app.paypal3

/** The type under which the PayPal service is defined in the dependency container and looked up by ServiceLookupLambda. */
interface PaypalService
