package enrollment

import loyalty.LoyaltyStatus
import loyalty.UserEnrollmentState

/** The enrollment attributes of the email screen's analytics: the enrollment channel and the member's program status, by name; unknown as an empty text. */
object EnrollmentHelper {
    fun channelOfEnrollment(userEnrollmentState: UserEnrollmentState?): String = userEnrollmentState?.name.orEmpty()

    fun memberProgramStatus(loyaltyStatus: LoyaltyStatus?): String = loyaltyStatus?.name.orEmpty()
}
