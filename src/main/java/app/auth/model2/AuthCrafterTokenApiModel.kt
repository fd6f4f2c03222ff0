package app.auth.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial name stays the qualified name of the shared response model
@Serializable
@SerialName("com.accenture.kmp_auth_ammp.providers.model.response.AuthCrafterTokenApiModel")
data class AuthCrafterTokenApiModel(
        @SerialName("access_token")
        val accessToken: String? = null,
        @SerialName("expires_in")
        val expiresIn: Long? = 0L,

        @SerialName("refresh_token")
        val refreshToken: String? = null,
        @SerialName("refresh_token_expires_in")
        val refreshTokenExpiresIn: Long? = 0L,

        @SerialName("customer_id")
        val customerId: String? = null,

        @SerialName("usid")
        val usid: String? = null

                                   )
