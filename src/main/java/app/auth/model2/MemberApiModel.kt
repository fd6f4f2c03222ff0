package app.auth.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name stays the qualified name of the shared response model
@Serializable
@SerialName("com.accenture.kmp_auth_ammp.providers.model.response.MemberApiModel")
data class MemberApiModel(
        val firstName: String? = null,
        val lastName: String? = null,
        val password: String? = null,
        val email: String? = null,
        val phone: String? = null,
        val zipCode: String? = null,
        val loyaltyId: String? = null,
        val sfccCustomerNo: String? = null,
        val id :String? = null
                         )
