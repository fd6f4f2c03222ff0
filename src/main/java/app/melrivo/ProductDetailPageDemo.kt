/*
 * Navigation configuration for the product detail demo, carrying its title.
 */
package app.melrivo

import kotlinx.serialization.Serializable

@Serializable(with = ProductDetailPageDemoSerializer::class)
public data class ProductDetailPageDemo(
  public val productTitle: String,
) : DemoConfig
