/*
 * The navigation config for the pickup contact form overlay, carrying the prefilled contact
 * details, which may be null, and the form type.
 */
package app.checkout2

import checkout.pickupinfo.PickupContactDetails
import checkout.pickupinfo.PickupFormType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.shared.navigation.nativeCommerce.checkout.CheckoutRootComponent.CheckoutOverlayConfig.LoyaltyPickupInformationFormOverlay")
public data class LoyaltyPickupInformationFormOverlay(
  public val pickupContactDetails: PickupContactDetails?,
  public val formType: PickupFormType
) : CheckoutOverlayConfig
