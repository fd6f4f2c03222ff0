package app.auth.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name stays the qualified name of the shared response model
@Serializable
@SerialName("com.accenture.kmp_auth_ammp.providers.model.response.BondTokenApiModel")
data class BondTokenApiModel(
        @SerialName("access_token")
        val bondAccessToken: String? = null
                            )
