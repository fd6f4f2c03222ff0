/*
 * Root configuration pairing an email with a zip code; both are required.
 */
package app.root

data class InEligibleZipFlowRoot(
    val email: String,
    val zipCode: String
) : RootConfig
