@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package B0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import wallet.model.AllChannelsType
import wallet.model.ConfigHolder
import wallet.model.InStoreType
import wallet.model.OnlineAndInStoreType
import wallet.model.OnlineType
import wallet.model.SettingsBase

/**
 * The initializers of lazily built serializers, chosen by [index]: 20 the wallet item base (each kind is
 * registered by its own serializer), 21 the offer channel (the four channel objects).
 */
class SerializerInitializer(private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        20 -> PolymorphicSerializer(SettingsBase::class)
        21 -> SealedClassSerializer(
            "com.dorsazo.bbw.repository.wallet.model.ConfigHolder",
            ConfigHolder::class,
            arrayOf(AllChannelsType::class, InStoreType::class, OnlineAndInStoreType::class, OnlineType::class),
            arrayOf<KSerializer<out ConfigHolder>>(
                ObjectSerializer("com.dorsazo.bbw.repository.wallet.model.AllChannelsType", AllChannelsType),
                ObjectSerializer("com.dorsazo.bbw.repository.wallet.model.InStoreType", InStoreType),
                ObjectSerializer("com.dorsazo.bbw.repository.wallet.model.OnlineAndInStoreType", OnlineAndInStoreType),
                ObjectSerializer("com.dorsazo.bbw.repository.wallet.model.OnlineType", OnlineType),
            ),
        )
        else -> throw IllegalArgumentException("no initializer $index")
    }
}
