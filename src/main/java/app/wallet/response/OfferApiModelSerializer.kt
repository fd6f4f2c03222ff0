/*
 * Converts OfferApiModel to and from any kotlinx.serialization format by hand, mapping 24
 * properties to elements 0 to 23. Most element names are snake_case keys that differ from the
 * property names, for example intro_text for introText and shop_cta for shopCta, while offerType,
 * details, description, offerId, optedIn, optInRequired, maximumIssueCount, issueCount and title
 * keep theirs. The descriptor, childSerializers, serialize and deserialize all rely on the same
 * index for each element. The serializer for the details list is taken from
 * OfferApiModel.serializers at position 2 wherever it is needed. Deserializing fills one local per
 * element, then sets them on an instance made with the no-argument constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.wallet.response

import app.loyalty.ModuleImageApiModel
import app.loyalty.OfferDetail
import app.loyalty.ModuleImageApiModelSerializer
import app.loyalty.ModuleLinkContainerApiModel
import app.loyalty.ModuleLinkContainerApiModelSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
public object OfferApiModelSerializer : GeneratedSerializer<OfferApiModel> {
  /**
   * All 24 elements are optional, so a payload holding any subset of these keys decodes, with the
   * missing properties left null.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
      "com.dorsazo.bbw.repository.wallet.network.model.response.OfferApiModel") {
    val children = childSerializers()
    // The element name is the key the format reads and writes. Renaming it changes what the wire
    // data must contain, but not which property it fills.
    element("intro_text", children[0].descriptor, isOptional = true)
    element("offerType", children[1].descriptor, isOptional = true)
    // details is the only element whose serializer is neither a built-in nor a named object; it
    // comes from OfferApiModel.serializers.
    element("details", children[2].descriptor, isOptional = true)
    element("description", children[3].descriptor, isOptional = true)
    element("active_in_stores", children[4].descriptor, isOptional = true)
    element("active_in_direct", children[5].descriptor, isOptional = true)
    element("active_in_omni_channel", children[6].descriptor, isOptional = true)
    element("store_offer", children[7].descriptor, isOptional = true)
    element("online_offer", children[8].descriptor, isOptional = true)
    element("online_offer_code", children[9].descriptor, isOptional = true)
    element("bar_code", children[10].descriptor, isOptional = true)
    element("store_redeemed", children[11].descriptor, isOptional = true)
    element("online_redeemed", children[12].descriptor, isOptional = true)
    element("loyalty_related_offer", children[13].descriptor, isOptional = true)
    // Both expiration dates are carried as Long values, not as strings or date objects.
    element("store_expiration_date", children[14].descriptor, isOptional = true)
    element("online_expiration_date", children[15].descriptor, isOptional = true)
    // Elements 16 and 17 are whole nested objects, handled by serializers imported from
    // app.loyalty.
    element("image_thumbnail", children[16].descriptor, isOptional = true)
    element("shop_cta", children[17].descriptor, isOptional = true)
    element("offerId", children[18].descriptor, isOptional = true)
    element("optedIn", children[19].descriptor, isOptional = true)
    element("optInRequired", children[20].descriptor, isOptional = true)
    // The two issue counts are Int, unlike the Long expiration dates.
    element("maximumIssueCount", children[21].descriptor, isOptional = true)
    element("issueCount", children[22].descriptor, isOptional = true)
    element("title", children[23].descriptor, isOptional = true)
  }
  
  /**
   * Returns one serializer per element, in index order. Each is made nullable because every
   * property may be null, and the descriptor builder calls this to get each element's descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // The cast is unchecked, so nothing here verifies that the serializer at index 2 handles
    // List<OfferDetail?>. It must stay in step with the type of details.
    val serializers = OfferApiModel.serializers
    @Suppress("UNCHECKED_CAST")
    val detailsSerializer = serializers[2] as KSerializer<List<OfferDetail?>>
    val stringSerializer = String.serializer()
    val booleanSerializer = Boolean.serializer()
    val longSerializer = Long.serializer()
    val intSerializer = Int.serializer()
    // Positions must line up with the element list above. For example, position 2 is the details
    // list, 16 the image serializer for image_thumbnail and 17 the link container serializer for
    // shop_cta.
    return arrayOf(
        stringSerializer.nullable,
        stringSerializer.nullable,
        detailsSerializer.nullable,
        stringSerializer.nullable,
        booleanSerializer.nullable,
        booleanSerializer.nullable,
        booleanSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        stringSerializer.nullable,
        booleanSerializer.nullable,
        booleanSerializer.nullable,
        booleanSerializer.nullable,
        longSerializer.nullable,
        longSerializer.nullable,
        ModuleImageApiModelSerializer.nullable,
        ModuleLinkContainerApiModelSerializer.nullable,
        stringSerializer.nullable,
        booleanSerializer.nullable,
        booleanSerializer.nullable,
        intSerializer.nullable,
        intSerializer.nullable,
        stringSerializer.nullable)
  }
  
  /**
   * Writes elements in index order. Each is written when its value is non-null, or when the output
   * asks to encode defaults, so null properties are normally left out instead of being written as
   * null.
   */
  override fun serialize(encoder: Encoder, value: OfferApiModel) {
    var output = encoder.beginStructure(descriptor)
    // Looked up once per call and used only for details at index 2.
    val serializers = OfferApiModel.serializers
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.introText !== null) {
      output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.introText)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.offerType !== null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.offerType)
    }
    // Uses the same index-2 serializer as childSerializers and deserialize, so all three treat
    // details alike.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.details !== null) {
      @Suppress("UNCHECKED_CAST")
      output.encodeNullableSerializableElement(descriptor, 2,
          serializers[2] as KSerializer<List<OfferDetail?>>, value.details)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.description !== null) {
      output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.description)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.activeInStores !== null) {
      output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(),
          value.activeInStores)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.activeInDirect !== null) {
      output.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(),
          value.activeInDirect)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.activeInOmniChannel !== null) {
      output.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(),
          value.activeInOmniChannel)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.storeOffer !== null) {
      output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.storeOffer)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.onlineOffer !== null) {
      output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.onlineOffer)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.onlineOfferCode !== null) {
      output.encodeNullableSerializableElement(descriptor, 9, String.serializer(),
          value.onlineOfferCode)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.barCode !== null) {
      output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.barCode)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.storeRedeemed !== null) {
      output.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(),
          value.storeRedeemed)
    }
    if (output.shouldEncodeElementDefault(descriptor, 12) || value.onlineRedeemed !== null) {
      output.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(),
          value.onlineRedeemed)
    }
    if (output.shouldEncodeElementDefault(descriptor, 13) || value.loyaltyRelatedOffer !== null) {
      output.encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(),
          value.loyaltyRelatedOffer)
    }
    if (output.shouldEncodeElementDefault(descriptor, 14) || value.storeExpirationDate !== null) {
      output.encodeNullableSerializableElement(descriptor, 14, Long.serializer(),
          value.storeExpirationDate)
    }
    if (output.shouldEncodeElementDefault(descriptor, 15) || value.onlineExpirationDate !== null) {
      output.encodeNullableSerializableElement(descriptor, 15, Long.serializer(),
          value.onlineExpirationDate)
    }
    // Nested objects go to their own serializers, which write them as sub-structures inside this
    // one.
    if (output.shouldEncodeElementDefault(descriptor, 16) || value.imageThumbnail !== null) {
      output.encodeNullableSerializableElement(descriptor, 16, ModuleImageApiModelSerializer,
          value.imageThumbnail)
    }
    if (output.shouldEncodeElementDefault(descriptor, 17) || value.shopCta !== null) {
      output.encodeNullableSerializableElement(descriptor, 17, ModuleLinkContainerApiModelSerializer,
          value.shopCta)
    }
    if (output.shouldEncodeElementDefault(descriptor, 18) || value.offerId !== null) {
      output.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.offerId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 19) || value.optedIn !== null) {
      output.encodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), value.optedIn)
    }
    if (output.shouldEncodeElementDefault(descriptor, 20) || value.optInRequired !== null) {
      output.encodeNullableSerializableElement(descriptor, 20, Boolean.serializer(),
          value.optInRequired)
    }
    if (output.shouldEncodeElementDefault(descriptor, 21) || value.maximumIssueCount !== null) {
      output.encodeNullableSerializableElement(descriptor, 21, Int.serializer(),
          value.maximumIssueCount)
    }
    if (output.shouldEncodeElementDefault(descriptor, 22) || value.issueCount !== null) {
      output.encodeNullableSerializableElement(descriptor, 22, Int.serializer(), value.issueCount)
    }
    if (output.shouldEncodeElementDefault(descriptor, 23) || value.title !== null) {
      output.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.title)
    }
    // Closes the structure opened by beginStructure at the top of this method; the two calls must
    // stay paired.
    output.endStructure(descriptor)
  }
  
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
  
  /**
   * Reverses serialize: it loops over decoder indices until -1, stores each value in the local for
   * that index, then copies the locals onto a new OfferApiModel.
   */
  override fun deserialize(decoder: Decoder): OfferApiModel {
    val serializers = OfferApiModel.serializers
    @Suppress("UNCHECKED_CAST")
    val detailsSerializer = serializers[2] as KSerializer<List<OfferDetail?>>
    var inputClass: CompositeDecoder = decoder.beginStructure(descriptor)
    var reading = true
    // Bit i is set once element i has been read.
    var mask = 0
    // local30 to local53 hold elements 0 to 23 in order, so a local's number minus 30 is its
    // element index. Each starts null, which is also what an element that is never read ends up
    // as.
    var local30: String? = null
    var local31: String? = null
    var local32: List<OfferDetail?>? = null
    var local33: String? = null
    var local34: Boolean? = null
    var local35: Boolean? = null
    var local36: Boolean? = null
    var local37: String? = null
    var local38: String? = null
    var local39: String? = null
    var local40: String? = null
    var local41: Boolean? = null
    var local42: Boolean? = null
    var local43: Boolean? = null
    var local44: Long? = null
    var local45: Long? = null
    var local46: ModuleImageApiModel? = null
    var local47: ModuleLinkContainerApiModel? = null
    var local48: String? = null
    var local49: Boolean? = null
    var local50: Boolean? = null
    var local51: Int? = null
    var local52: Int? = null
    var local53: String? = null
    // Elements may arrive in any order; the decoder decides which index comes next.
    while (reading) {
      // -1 ends the loop. Any index without a branch, such as CompositeDecoder.UNKNOWN_NAME for a
      // key the format cannot match, throws UnknownFieldException.
      var index = inputClass.decodeElementIndex(descriptor)
      when (index) {
        -1 -> {
          reading = false
        }
        // The bit for index i is 1 shl i, so index 0 sets 0x1 and index 23 sets 0x800000. All 24
        // bits fit in an Int.
        0 -> {
          local30 = inputClass.decodeNullableSerializableElement(descriptor, 0, String.serializer(),
              local30)
          mask = mask or 0x1
        }
        1 -> {
          local31 = inputClass.decodeNullableSerializableElement(descriptor, 1, String.serializer(),
              local31)
          mask = mask or 0x2
        }
        // Uses the details serializer cast before the loop, not a built-in, so the list and its
        // OfferDetail items decode as that serializer defines.
        2 -> {
          local32 = inputClass.decodeNullableSerializableElement(descriptor, 2, detailsSerializer,
              local32)
          mask = mask or 0x4
        }
        3 -> {
          local33 = inputClass.decodeNullableSerializableElement(descriptor, 3, String.serializer(),
              local33)
          mask = mask or 0x8
        }
        4 -> {
          local34 = inputClass.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(),
              local34)
          mask = mask or 0x10
        }
        5 -> {
          local35 = inputClass.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(),
              local35)
          mask = mask or 0x20
        }
        6 -> {
          local36 = inputClass.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(),
              local36)
          mask = mask or 0x40
        }
        7 -> {
          local37 = inputClass.decodeNullableSerializableElement(descriptor, 7, String.serializer(),
              local37)
          mask = mask or 0x80
        }
        8 -> {
          local38 = inputClass.decodeNullableSerializableElement(descriptor, 8, String.serializer(),
              local38)
          mask = mask or 0x100
        }
        9 -> {
          local39 = inputClass.decodeNullableSerializableElement(descriptor, 9, String.serializer(),
              local39)
          mask = mask or 0x200
        }
        10 -> {
          local40 = inputClass.decodeNullableSerializableElement(descriptor, 10, String.serializer(),
              local40)
          mask = mask or 0x400
        }
        11 -> {
          local41 = inputClass.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(),
              local41)
          mask = mask or 0x800
        }
        12 -> {
          local42 = inputClass.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(),
              local42)
          mask = mask or 0x1000
        }
        13 -> {
          local43 = inputClass.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(),
              local43)
          mask = mask or 0x2000
        }
        14 -> {
          local44 = inputClass.decodeNullableSerializableElement(descriptor, 14, Long.serializer(),
              local44)
          mask = mask or 0x4000
        }
        15 -> {
          local45 = inputClass.decodeNullableSerializableElement(descriptor, 15, Long.serializer(),
              local45)
          mask = mask or 0x8000
        }
        // The nested image and link objects decode through their own serializers, which read the
        // whole sub-structure before control returns to this loop.
        16 -> {
          local46 = inputClass.decodeNullableSerializableElement(descriptor, 16,
              ModuleImageApiModelSerializer, local46)
          mask = mask or 0x10000
        }
        17 -> {
          local47 = inputClass.decodeNullableSerializableElement(descriptor, 17,
              ModuleLinkContainerApiModelSerializer, local47)
          mask = mask or 0x20000
        }
        18 -> {
          local48 = inputClass.decodeNullableSerializableElement(descriptor, 18, String.serializer(),
              local48)
          mask = mask or 0x40000
        }
        19 -> {
          local49 = inputClass.decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(),
              local49)
          mask = mask or 0x80000
        }
        20 -> {
          local50 = inputClass.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(),
              local50)
          mask = mask or 0x100000
        }
        21 -> {
          local51 = inputClass.decodeNullableSerializableElement(descriptor, 21, Int.serializer(),
              local51)
          mask = mask or 0x200000
        }
        22 -> {
          local52 = inputClass.decodeNullableSerializableElement(descriptor, 22, Int.serializer(),
              local52)
          mask = mask or 0x400000
        }
        23 -> {
          local53 = inputClass.decodeNullableSerializableElement(descriptor, 23, String.serializer(),
              local53)
          mask = mask or 0x800000
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Comes after the loop so the decoder finishes the object before the result is built.
    inputClass.endStructure(descriptor)
    // Relies on OfferApiModel having a no-argument constructor and settable properties for all 24
    // fields.
    val result = OfferApiModel()
    // A clear bit means the key never appeared, so the property is set to null. For example, input
    // holding only offerId and title gives mask 0x40000 or 0x800000 = 0x840000, and every other
    // property stays null.
    result.introText = if ((mask and 0x1) == 0) null else local30
    result.offerType = if ((mask and 0x2) == 0) null else local31
    result.details = if ((mask and 0x4) == 0) null else local32
    result.description = if ((mask and 0x8) == 0) null else local33
    result.activeInStores = if ((mask and 0x10) == 0) null else local34
    result.activeInDirect = if ((mask and 0x20) == 0) null else local35
    result.activeInOmniChannel = if ((mask and 0x40) == 0) null else local36
    result.storeOffer = if ((mask and 0x80) == 0) null else local37
    result.onlineOffer = if ((mask and 0x100) == 0) null else local38
    result.onlineOfferCode = if ((mask and 0x200) == 0) null else local39
    result.barCode = if ((mask and 0x400) == 0) null else local40
    result.storeRedeemed = if ((mask and 0x800) == 0) null else local41
    result.onlineRedeemed = if ((mask and 0x1000) == 0) null else local42
    result.loyaltyRelatedOffer = if ((mask and 0x2000) == 0) null else local43
    result.storeExpirationDate = if ((mask and 0x4000) == 0) null else local44
    result.onlineExpirationDate = if ((mask and 0x8000) == 0) null else local45
    // imageThumbnail and shopCta receive the nested objects decoded above, or null when their keys
    // were absent.
    result.imageThumbnail = if ((mask and 0x10000) == 0) null else local46
    result.shopCta = if ((mask and 0x20000) == 0) null else local47
    result.offerId = if ((mask and 0x40000) == 0) null else local48
    result.optedIn = if ((mask and 0x80000) == 0) null else local49
    result.optInRequired = if ((mask and 0x100000) == 0) null else local50
    result.maximumIssueCount = if ((mask and 0x200000) == 0) null else local51
    result.issueCount = if ((mask and 0x400000) == 0) null else local52
    // 0x800000, for index 23, is the highest bit this mask uses.
    result.title = if ((mask and 0x800000) == 0) null else local53
    return result
  }
}
