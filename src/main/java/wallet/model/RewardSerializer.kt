/*
 * Encodes and decodes Reward as seven required named elements, with RewardDetails nested through
 * RewardDetailsSerializer. deserialize accepts elements in any order, marks each one in a bit mask
 * and fails unless all seven arrived. It then builds Reward with the primary constructor, so the
 * secondary constructor's default pinkText and description are never used on this path. serialize
 * writes the seven elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package wallet.model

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
object RewardSerializer : GeneratedSerializer<Reward> {

    /**
     * Element positions here fix the indices 0 through 6 used in every method below. Passing false
     * marks each element as not optional, which is why the mask check requires all seven.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.wallet.model.Reward", this, 7).apply {
            addElement("unreadId", false)
            addElement("pinkText", false)
            addElement("headline", false)
            addElement("expiration", false)
            addElement("rewardDescription", false)
            addElement("rewardDetails", false)
            addElement("offerType", false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()

    override fun deserialize(decoder: Decoder): Reward {
        val desc = descriptor
        val d = decoder.beginStructure(desc)
        // mask collects one bit per element index, and all seven together give 0x7f (127). For
        // example, input missing only headline ends at 0x7b.
        var mask = 0
        var unreadId:          String?        = null
        var pinkText:          String?        = null
        var headline:          String?        = null
        var expiration:        datetime.Timestamp?        = null
        var rewardDescription: String?        = null
        var rewardDetails:     RewardDetails? = null
        var offerType:         String?        = null
        var i:                 Int            = 0
        loop@ while (true) {
            i = d.decodeElementIndex(desc)
            when (i) {
                -1 -> break@loop
                // unreadId and rewardDescription are read as plain strings and cannot be null.
                // pinkText, headline and offerType go through nullable calls and may be null even
                // though their elements are required.
                0 -> { unreadId          = d.decodeStringElement(desc, 0); mask = mask or 0x01 }
                1 -> { pinkText          = d.decodeNullableSerializableElement(desc, 1, String.serializer(), pinkText); mask = mask or 0x02 }
                2 -> { headline          = d.decodeNullableSerializableElement(desc, 2, String.serializer(), headline); mask = mask or 0x04 }
                3 -> { expiration        = d.decodeSerializableElement(desc, 3, jo.TimestampSerializer, expiration); mask = mask or 0x08 }
                4 -> { rewardDescription = d.decodeStringElement(desc, 4); mask = mask or 0x10 }
                // The nested RewardDetails is decoded by RewardDetailsSerializer, which applies
                // its own eight-element presence check.
                5 -> { rewardDetails     = d.decodeSerializableElement(desc, 5, RewardDetailsSerializer, rewardDetails); mask = mask or 0x20 }
                6 -> { offerType         = d.decodeNullableSerializableElement(desc, 6, String.serializer(), offerType); mask = mask or 0x40 }
                else -> throw UnknownFieldException(i)
            }
        }
        d.endStructure(desc)
        // Every element is required.
        if ((mask and 0x7f) != 127) {
            // A pinkText that is present but null still sets bit 0x02, so only an absent key fails
            // here, and its name is reported by comparing mask with 127.
            throwMissingFieldException(mask, 127, descriptor)
        }
        // The !! on unreadId, expiration, rewardDescription and rewardDetails hold because the
        // mask check proves each was assigned by a non-null decode call.
        return Reward(
            unreadId         = unreadId!!,
            pinkText         = pinkText,
            headline         = headline,
            expiration       = expiration!!,
            rewardDescription= rewardDescription!!,
            rewardDetails    = rewardDetails!!,
            offerType        = offerType,
        )
    }

    /**
     * The order must match the descriptor. Nullable wrappers appear only for pinkText, headline
     * and offerType, in line with the nullable calls in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),            // unreadId
            String.serializer().nullable,   // pinkText
            String.serializer().nullable,   // headline
            jo.TimestampSerializer,                       // expiration
            String.serializer(),            // rewardDescription
            RewardDetailsSerializer,        // rewardDetails
            String.serializer().nullable,   // offerType
        )
    }

    /**
     * Writes the elements in index order 0 to 6. A null pinkText, headline or offerType is passed
     * to the encoder as null rather than skipped.
     */
    override fun serialize(encoder: Encoder, value: Reward) {
        val desc   = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.unreadId)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.pinkText)
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.headline)
        output.encodeSerializableElement(desc, 3, jo.TimestampSerializer, value.expiration)
        output.encodeStringElement(desc, 4, value.rewardDescription)
        output.encodeSerializableElement(desc, 5, RewardDetailsSerializer, value.rewardDetails)
        output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.offerType)
        output.endStructure(desc)
    }
}
