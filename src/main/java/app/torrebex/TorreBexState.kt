/*
 * Immutable screen snapshot that TorreBexComponent replaces via copy on each change; only
 * emailAddress is required, and every other field starts null or false.
 */
package app.torrebex

import app.config3.ImageData
import loyalty.LoyaltyStatus
import loyalty.UserEnrollmentState
import app.component.base.ErrorMessage

internal data class TorreBexState(
    val emailAddress: String,
    val emailAddressMessage: ErrorMessage? = null,
    val shouldShowButtonLoader: Boolean = false,
    val userEnrollmentState: UserEnrollmentState? = null,
    val loyaltyStatus: LoyaltyStatus? = null,
    val backGroundImageDetails: ImageData? = null,
    val dismissType: DismissType? = null,
)
