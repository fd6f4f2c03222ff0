/*
 * Data for the sign-in step that completes an account.
 */
package signin

import app.auth.model.Customer
import kotlinx.serialization.Serializable

@Serializable
data class CompleteAccount(
    val email: String,
    val password: String?,
    val customer: Customer?
) : SignInConfig
