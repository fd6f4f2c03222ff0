/*
 * Bundles a client id string with a ColorDataAdapter4 environment.
 */
package app.network4

data class CoreConfig(
  val clientId: String,
  val environment: ColorDataAdapter4
)
