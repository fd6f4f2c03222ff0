/*
 * Builds the kotlinx.serialization sealed-class serializer for SignInConfig, with CompleteAccount
 * and Root as its subclasses. SealedClassSerializer pairs subclasses with subclassSerializers by
 * position, so both arrays must keep the same order, and the serial name tags the encoded values.
 */
package signin

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object SignInConfigCompanion {
        @OptIn(InternalSerializationApi::class)
        fun serializer(): KSerializer<SignInConfig> {
            return SealedClassSerializer(
        serialName = "com.dorsazo.bbw.shared.navigation.authentication.login.SignInRootComponent.SignInConfig",
        baseClass = SignInConfig::class,
        subclasses = arrayOf(
            CompleteAccount::class,
            Root::class
        ),
        subclassSerializers = arrayOf(
            CompleteAccountSerializer,
            RootSerializer,
        )
    )
        }
    }
