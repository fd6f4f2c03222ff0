/*
 * Encodes and decodes RewardDetails as a structure of eight named elements, all marked required in
 * the descriptor. deserialize accepts elements in whatever order the decoder reports them. It
 * records each one in a bit mask and rejects input that lacks any element before building the
 * object. serialize writes all eight in index order. The rewardType element uses the serializer
 * that RewardDetails.childSerializers holds at index 7, so that array must stay in step with this
 * one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package wallet.model

import app.content.model.ContentModuleImage
import app.content.model.ContentModuleImageSerializer
import app.content.model.ContentModuleLink
import app.content.model.ContentModuleLinkSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RewardDetailsSerializer : GeneratedSerializer<RewardDetails> {

    /**
     * Each addElement gets its index from its position here, and the index numbers in deserialize,
     * serialize and childSerializers must match it. Reordering these lines alone would pair names
     * with the wrong values. The false argument marks every element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.wallet.model.RewardDetails", this, 8).apply {
            addElement("imageThumbnail", false)
            addElement("barCode", false)
            addElement("title", false)
            addElement("bullet", false)
            addElement("onlineOfferCode", false)
            addElement("storeExpirationDate", false)
            addElement("shopCta", false)
            addElement("rewardType", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): RewardDetails {
        val desc        = descriptor
        val d           = decoder.beginStructure(desc)
        val serializers = RewardDetails.childSerializers
        var imageThumbnail:      ContentModuleImage? = null
        var barCode:             String?             = null
        var title:               String?             = null
        var bullet:              String?             = null
        var onlineOfferCode:     String?             = null
        var storeExpirationDate: datetime.Timestamp?             = null
        var shopCta:             ContentModuleLink?  = null
        var rewardType:          ConfigHolder?         = null
        // Bit n of mask is set once element n has been read, so all eight elements give 0xff. For
        // example, input lacking only shopCta ends with mask 0xbf.
        var mask:                Int                 = 0
        var i:                   Int                 = 0
        loop@ while (true) {
            // decodeElementIndex returns -1 (DECODE_DONE) once no elements remain. Any index
            // outside 0..7 falls to the else branch and throws UnknownFieldException.
            i = d.decodeElementIndex(desc)
            when (i) {
                -1 -> break@loop
                0 -> { imageThumbnail      = d.decodeNullableSerializableElement(desc, 0, ContentModuleImageSerializer, imageThumbnail); mask = mask or 0x01 }
                1 -> { barCode             = d.decodeNullableSerializableElement(desc, 1, String.serializer(), barCode); mask = mask or 0x02 }
                2 -> { title               = d.decodeNullableSerializableElement(desc, 2, String.serializer(), title); mask = mask or 0x04 }
                3 -> { bullet              = d.decodeNullableSerializableElement(desc, 3, String.serializer(), bullet); mask = mask or 0x08 }
                4 -> { onlineOfferCode     = d.decodeNullableSerializableElement(desc, 4, String.serializer(), onlineOfferCode); mask = mask or 0x10 }
                // Unlike the other elements, storeExpirationDate and rewardType are read with
                // non-nullable decode calls, so their variables hold non-null values once their
                // bits are set.
                5 -> { storeExpirationDate = d.decodeSerializableElement(desc, 5, jo.TimestampSerializer, storeExpirationDate); mask = mask or 0x20 }
                6 -> { shopCta             = d.decodeNullableSerializableElement(desc, 6, ContentModuleLinkSerializer, shopCta); mask = mask or 0x40 }
                // The decoded value is cast to ConfigHolder. This throws ClassCastException if the
                // serializer at index 7 yields another type.
                7 -> { rewardType          = d.decodeSerializableElement(desc, 7, serializers[7], rewardType) as ConfigHolder; mask = mask or 0x80 }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(desc)
        // Every element is required.
        if ((mask and 0xff) != 255) {
            // The missing element names are reported by comparing mask with the expected 255
            // against the descriptor. A key that is present with a null value still sets its bit,
            // so only absent keys fail here.
            throwMissingFieldException(mask, 255, descriptor)
        }
        // Both !! operators hold here, because bits 0x20 and 0x80 are set only after
        // storeExpirationDate and rewardType receive non-null results.
        return RewardDetails(
            imageThumbnail      = imageThumbnail,
            barCode             = barCode,
            title               = title,
            bullet              = bullet,
            onlineOfferCode     = onlineOfferCode,
            storeExpirationDate = storeExpirationDate!!,
            shopCta             = shopCta,
            rewardType          = rewardType!!,
        )
    }

    /**
     * Lists one serializer per element in descriptor order. The nullable wrappers mark elements 0
     * to 4 and 6 as accepting null. rewardType reuses the entry from RewardDetails' own array, the
     * same one deserialize uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RewardDetails.childSerializers
        return arrayOf(
            ContentModuleImageSerializer.nullable, // imageThumbnail
            String.serializer().nullable,          // barCode
            String.serializer().nullable,          // title
            String.serializer().nullable,          // bullet
            String.serializer().nullable,          // onlineOfferCode
            jo.TimestampSerializer,                              // storeExpirationDate
            ContentModuleLinkSerializer.nullable,  // shopCta
            serializers[7],                        // rewardType
        )
    }

    /**
     * This suppression covers the unchecked cast of childSerializers[7] to
     * KSerializer<ConfigHolder>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: RewardDetails) {
        // Every element, including null ones, is passed to the encoder in index order, so nothing
        // is skipped on output.
        val desc   = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeNullableSerializableElement(desc, 0, ContentModuleImageSerializer, value.imageThumbnail)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.barCode)
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.title)
        output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.bullet)
        output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.onlineOfferCode)
        output.encodeSerializableElement(desc, 5, jo.TimestampSerializer, value.storeExpirationDate)
        output.encodeNullableSerializableElement(desc, 6, ContentModuleLinkSerializer, value.shopCta)
        // This uses the same serializer at index 7 as deserialize and childSerializers, so
        // rewardType is written and read in one format.
        output.encodeSerializableElement(desc, 7, RewardDetails.childSerializers[7] as KSerializer<ConfigHolder>, value.rewardType)
        output.endStructure(desc)
    }
}
