package memberupdate

import kotlinx.serialization.Serializable
import providers.model.request.Birthday

/** The loyalty member's profile as the app sends it to the loyalty service (PUT v1/members/<loyalty id>). */
@Serializable
class MemberUpdateRequest {
    var brand: String? = null
    var market: String? = null
    var birthday: Birthday? = null
    var deviceId: String? = null
    var phone: String? = null
    var zipCode: String? = null
    var loyaltyStatus: String? = null
    var source: String? = null
}
