/*
 * Holds the sign-in root configuration, an email plus a user type, and keeps in its companion the
 * enum serializer that RootSerializer uses for the user type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package signin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer
import auth.SignInUserType

@Serializable
data class Root(val email: String, val signInUserType: SignInUserType) : SignInConfig {
    companion object {
        @JvmField
        val childSerializers = arrayOfNulls<KSerializer<Any?>>(2).apply {
            // Only slot 1 is filled; email at slot 0 is handled by StringSerializer directly.
            this[1] = createSimpleEnumSerializer(
                "com.dorsazo.bbw.repository.memberCommon.model.SignInUserType",
                SignInUserType.values()
            ) as KSerializer<Any?>
        }
    }
}
