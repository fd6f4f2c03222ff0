package checkout.pickupinfo

import kotlinx.serialization.Serializable

/**
 * The pickup contact form's kind, as the pickup steps carry it (`GuestPickupInformation`, `LoyaltyPickupInformationForm`)
 * and the form's screen (`app/util/CheckoutFormContent`) draws it: [FormTypeNone] and [FormTypeIdle] show one button
 * (its own label for none), [FormTypePickup] and [FormTypeReady] their subtitle and the form's actions.
 */
@Serializable
sealed class FormType

@Serializable
object FormTypeNone : FormType()

@Serializable
object FormTypeIdle : FormType()

@Serializable
object FormTypePickup : FormType()

@Serializable
object FormTypeReady : FormType()

/** The overlay's name for the form's kind (`LoyaltyPickupInformationFormOverlay`). */
typealias PickupFormType = FormType

/** The contact details' serializer, as the pickup steps' serializers name it. */
val PickupContactDetailsSerializer = PickupContactDetails.serializer()
