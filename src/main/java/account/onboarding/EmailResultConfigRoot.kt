/*
 * Serializable navigation config carrying an account restriction. The fixed SerialName keeps its
 * serialized type name stable, and toString prints it as Root(...).
 */
package account.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.app.shared.navigation.authentication.enterEmailResult.EmailRestrictedRootComponent.EmailResultConfig.Root")
data class EmailResultConfigRoot(
    val restrictedAccountType: AccountRestriction
) : EmailResultConfig {

    override fun toString(): String = "Root(restrictedAccountType=$restrictedAccountType)"
}
