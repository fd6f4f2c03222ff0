/*
 * Converts GraphQL enum values and input objects to and from JSON through Apollo's JsonReader and
 * JsonWriter, with one class whose integer kind picks the type handled. Reading in D works only
 * for the four enum kinds (0, 1, 8, 11): it maps a JSON string to the enum entry with the same
 * rawValue. Every other kind throws when read. Writing in i casts the value to the kind's type,
 * then writes an enum as its rawValue or an input object field by field. A nested input object
 * goes back through another shared companion instance, so one write can pass through several kinds
 * in turn.
 */
package app.adapters

import app.graphql.enums.Audience
import app.graphql.enums.EventsInput
import app.graphql.enums.FulfillmentType
import app.graphql.enums.GenericParams
import app.graphql.enums.ImageFormat
import graphql.PersonalizationRequest
import graphql.ProductSearchRequestFacetFilter
import app.graphql.enums.ProductSearchRequestFilter
import app.graphql.enums.SearchRequest
import app.graphql.enums.SortDirection
import app.graphql.enums.StoreParam
import app.graphql.enums.SuggestionRequest
import app.graphql.enums.UserParams
import l6.a_2
import graphql.core.Adapters
import graphql.core.PresentResolver
import l6.j_2
import graphql.core.t_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public class TypeAdapter(
  @JvmField public val kind: Int,
) : a_2<Any> {
  /**
   * Returns the enum entry for the next JSON string when kind is an enum kind; for every other
   * kind nothing is consumed from the reader before the exception.
   */
  override fun D(reader: JsonReader,
      customScalarAdapters: j_2): Any = when (kind) {
    0 -> {
      // The !! turns a null result from nextString into a NullPointerException, so a JSON null
      // never becomes an enum value here.
      val rawValue = reader.nextString()!!
      // find scans entries in order and keeps the first rawValue match; for example, a raw string
      // that matches no entry yields Audience.UNKNOWN__ instead of an exception, so values the
      // enum does not list still parse.
      Audience.entries.find { it.rawValue == rawValue } ?: Audience.UNKNOWN__
    }
    1 -> {
      val rawValue = reader.nextString()!!
      FulfillmentType.entries.find { it.rawValue == rawValue } ?: FulfillmentType.UNKNOWN__
    }
    // Kinds 2 to 7, 9, 10 and the else branch describe input types, which only flow outward, so
    // reading them fails at once.
    2 -> throw IllegalStateException("Input type used in output position")
    3 -> throw IllegalStateException("Input type used in output position")
    4 -> throw IllegalStateException("Input type used in output position")
    5 -> throw IllegalStateException("Input type used in output position")
    6 -> throw IllegalStateException("Input type used in output position")
    7 -> throw IllegalStateException("Input type used in output position")
    8 -> {
      val rawValue = reader.nextString()!!
      ImageFormat.entries.find { it.rawValue == rawValue } ?: ImageFormat.UNKNOWN__
    }
    9 -> throw IllegalStateException("Input type used in output position")
    10 -> throw IllegalStateException("Input type used in output position")
    11 -> {
      val rawValue = reader.nextString()!!
      SortDirection.entries.find { it.rawValue == rawValue } ?: SortDirection.UNKNOWN__
    }
    else -> throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only names and scalar values and never begins or ends an object itself, so for the
   * object kinds the caller must already have a JSON object open. A value whose class does not
   * match the kind fails its cast with ClassCastException before anything is written.
   */
  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any) {
    when (kind) {
      0 -> {
        // After the cast, value is smart-cast to Audience for the rest of the branch.
        value as Audience
        writer.value(value.rawValue)
      }
      1 -> {
        value as FulfillmentType
        writer.value(value.rawValue)
      }
      2 -> {
        value as GenericParams
        // Optional fields follow one pattern: when the field holds a t_2, its name and value are
        // written; otherwise both are skipped, so the key is absent from the JSON rather than
        // written as null.
        value.includeDepthCount.let {
          if (it is t_2<*>) {
            writer.name("includeDepthCount")
            PresentResolver(Adapters.NullableIntAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.includeAll.let {
          if (it is t_2<*>) {
            writer.name("includeAll")
            PresentResolver(Adapters.NullableBooleanAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.title.let {
          if (it is t_2<*>) {
            writer.name("title")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.url.let {
          if (it is t_2<*>) {
            writer.name("url")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.slug.let {
          if (it is t_2<*>) {
            writer.name("slug")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.includeFallback.let {
          if (it is t_2<*>) {
            writer.name("includeFallback")
            PresentResolver(Adapters.NullableBooleanAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.locale.let {
          if (it is t_2<*>) {
            writer.name("locale")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.loyaltyId.let {
          if (it is t_2<*>) {
            writer.name("loyaltyId")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.audience.let {
          if (it is t_2<*>) {
            writer.name("audience")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.personalizationRequest.let {
          if (it is t_2<*>) {
            writer.name("personalizationRequest")
            // A nested input object is written by passing a companion adapter into Adapters.obj, so its
            // fields go through this same method under its own kind.
            PresentResolver(Adapters.nullable(Adapters.obj(personalizationAdapter, false))).d0(writer,
                customScalarAdapters, it)
          }
        }
        value.storeId.let {
          if (it is t_2<*>) {
            writer.name("storeId")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
      }
      // Kind 3, reached through storeLocatorAdapter; unlike kind 2, neither field is conditional.
      3 -> {
        value as EventsInput
        // Fields taken without a t_2 check are always written, name and value, so events and
        // rendavoId appear even when they are empty.
        value.events.let { `value` ->
          writer.name("events")
          PresentResolver(Adapters.nullable(Adapters.list(Adapters.AnyAdapter))).d0(writer, customScalarAdapters, `value`)
        }
        value.rendavoId.let { `value` ->
          writer.name("rendavoId")
          PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, `value`)
        }
      }
      4 -> {
        // No value of this input type is ever built, so nothing can be written for it
        value as PersonalizationRequest
        throw NullPointerException()
      }
      5 -> {
        value as ProductSearchRequestFilter
        value.id.let { `value` ->
          writer.name("id")
          // id and text go through Adapters.StringAdapter directly, not wrapped in PresentResolver like the other fields.
          Adapters.StringAdapter.i(writer, customScalarAdapters, `value`)
        }
        // The list itself goes through a nullable wrapper, but its elements use the plain
        // StringAdapter.
        value.values.let {
          if (it is t_2<*>) {
            writer.name("values")
            PresentResolver(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).d0(writer, customScalarAdapters, it)
          }
        }
        // range is written as a nested object through facetInputAdapter, which is kind 6.
        value.range.let {
          if (it is t_2<*>) {
            writer.name("range")
            PresentResolver(Adapters.nullable(Adapters.obj(facetInputAdapter, false))).d0(writer,
                customScalarAdapters, it)
          }
        }
      }
      6 -> {
        // No value of this input type is ever built, so nothing can be written for it
        value as ProductSearchRequestFacetFilter
        throw NullPointerException()
      }
      // Kind 7 reaches several other kinds: targetSystem through kind 11 (SortDirection), filters
      // through kind 5, sortOrder through kind 8 (ImageFormat) and userParameters through kind 12.
      7 -> {
        value as SearchRequest
        value.targetSystem.let {
          if (it is t_2<*>) {
            writer.name("targetSystem")
            PresentResolver(Adapters.nullable(distanceUnitAdapter)).d0(writer, customScalarAdapters, it)
          }
        }
        value.storeId.let {
          if (it is t_2<*>) {
            writer.name("storeId")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.freeText.let {
          if (it is t_2<*>) {
            writer.name("freeText")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.offset.let {
          if (it is t_2<*>) {
            writer.name("offset")
            PresentResolver(Adapters.NullableIntAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.size.let {
          if (it is t_2<*>) {
            writer.name("size")
            PresentResolver(Adapters.NullableIntAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.filters.let {
          if (it is t_2<*>) {
            writer.name("filters")
            // Three wrappers nest here: the list may be null, each element may be null, and each
            // element is written as an object under kind 5.
            PresentResolver(Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(searchInputAdapter,
                false))))).d0(writer, customScalarAdapters, it)
          }
        }
        value.sort.let {
          if (it is t_2<*>) {
            writer.name("sort")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.sortOrder.let {
          if (it is t_2<*>) {
            writer.name("sortOrder")
            PresentResolver(Adapters.nullable(sortOrderAdapter)).d0(writer, customScalarAdapters, it)
          }
        }
        value.inStorePickup.let {
          if (it is t_2<*>) {
            writer.name("inStorePickup")
            PresentResolver(Adapters.NullableBooleanAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        // Unlike values in kind 5, the elements of expand go through the nullable string adapter.
        value.expand.let {
          if (it is t_2<*>) {
            writer.name("expand")
            PresentResolver(Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter))).d0(writer, customScalarAdapters, it)
          }
        }
        value.userParameters.let {
          if (it is t_2<*>) {
            writer.name("userParameters")
            PresentResolver(Adapters.nullable(Adapters.obj(userParametersAdapter, false))).d0(writer,
                customScalarAdapters, it)
          }
        }
        value.page.let {
          if (it is t_2<*>) {
            writer.name("page")
            PresentResolver(Adapters.NullableIntAdapter).d0(writer, customScalarAdapters, it)
          }
        }
      }
      // Writes the same rawValue that D, kind 8, matches when reading, so a written ImageFormat
      // reads back to the same entry.
      8 -> {
        value as ImageFormat
        writer.value(value.rawValue)
      }
      // Kind 9, reached through sortDirectionAdapter. Every field is optional and follows the t_2
      // check.
      9 -> {
        value as StoreParam
        value.postalCode.let {
          if (it is t_2<*>) {
            writer.name("postalCode")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.countryCode.let {
          if (it is t_2<*>) {
            writer.name("countryCode")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.latitude.let {
          if (it is t_2<*>) {
            writer.name("latitude")
            PresentResolver(Adapters.NullableDoubleAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.longitude.let {
          if (it is t_2<*>) {
            writer.name("longitude")
            PresentResolver(Adapters.NullableDoubleAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.maxDistance.let {
          if (it is t_2<*>) {
            writer.name("maxDistance")
            PresentResolver(Adapters.NullableDoubleAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        // distanceUnit is written through kind 1, so it is serialized as a FulfillmentType
        // rawValue.
        value.distanceUnit.let {
          if (it is t_2<*>) {
            writer.name("distanceUnit")
            PresentResolver(Adapters.nullable(fulfillmentTypeAdapter)).d0(writer, customScalarAdapters, it)
          }
        }
        // pickUpInStore and showStoreBopisEnabled pass the non-nullable BooleanAdapter to
        // PresentResolver, where the other optional fields in this branch use nullable adapters.
        value.pickUpInStore.let {
          if (it is t_2<*>) {
            writer.name("pickUpInStore")
            PresentResolver(Adapters.BooleanAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.showStoreBopisEnabled.let {
          if (it is t_2<*>) {
            writer.name("showStoreBopisEnabled")
            PresentResolver(Adapters.BooleanAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.limit.let {
          if (it is t_2<*>) {
            writer.name("limit")
            PresentResolver(Adapters.NullableIntAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.offset.let {
          if (it is t_2<*>) {
            writer.name("offset")
            PresentResolver(Adapters.NullableIntAdapter).d0(writer, customScalarAdapters, it)
          }
        }
      }
      // Kind 10 has no t_2 checks: text, numOfResults and userParameters are always written, name
      // and value.
      10 -> {
        value as SuggestionRequest
        value.text.let { `value` ->
          writer.name("text")
          Adapters.StringAdapter.i(writer, customScalarAdapters, `value`)
        }
        value.numOfResults.let { `value` ->
          writer.name("numOfResults")
          PresentResolver(Adapters.NullableIntAdapter).d0(writer, customScalarAdapters, `value`)
        }
        value.userParameters.let { `value` ->
          writer.name("userParameters")
          PresentResolver(Adapters.nullable(Adapters.obj(userParametersAdapter, false))).d0(writer,
              customScalarAdapters, `value`)
        }
      }
      // Kind 11, reached through distanceUnitAdapter; this branch and D kind 11 round-trip
      // SortDirection by rawValue.
      11 -> {
        value as SortDirection
        writer.value(value.rawValue)
      }
      else -> {
        value as UserParams
        value.clientId.let {
          if (it is t_2<*>) {
            writer.name("clientId")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        // sessionId is written as a nullable Int, while the other identifiers in this type are
        // strings.
        value.sessionId.let {
          if (it is t_2<*>) {
            writer.name("sessionId")
            PresentResolver(Adapters.NullableIntAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.userId.let {
          if (it is t_2<*>) {
            writer.name("userId")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.userIp.let {
          if (it is t_2<*>) {
            writer.name("userIp")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
        value.userAgent.let {
          if (it is t_2<*>) {
            writer.name("userAgent")
            PresentResolver(Adapters.NullableStringAdapter).d0(writer, customScalarAdapters, it)
          }
        }
      }
    }
  }

  /**
   * Holds one shared instance for each kind from 0 to 12. What each instance reads or writes
   * follows from its kind number alone: for example, sortOrderAdapter (8) handles ImageFormat and
   * sortDirectionAdapter (9) handles StoreParam.
   */
  public companion object {
    /**
     * Kind 0 reads and writes Audience by rawValue.
     */
    @JvmField
    public val availabilityStatusAdapter: TypeAdapter = TypeAdapter(0)

    /**
     * Kind 1 reads and writes FulfillmentType by rawValue; StoreParam.distanceUnit is also written
     * through it.
     */
    @JvmField
    public val fulfillmentTypeAdapter: TypeAdapter = TypeAdapter(1)

    /**
     * Kind 2 is write-only and writes GenericParams.
     */
    @JvmField
    public val eventsInputAdapter: TypeAdapter = TypeAdapter(2)

    /** Kind 2 under the name the home content query calls it by. */
    @JvmField
    public val genericParams: TypeAdapter = eventsInputAdapter

    @JvmField
    public val storeLocatorAdapter: TypeAdapter = TypeAdapter(3)

    @JvmField
    public val personalizationAdapter: TypeAdapter = TypeAdapter(4)

    /**
     * Kind 5 is write-only and writes ProductSearchRequestFilter; SearchRequest.filters elements
     * go through it.
     */
    @JvmField
    public val searchInputAdapter: TypeAdapter = TypeAdapter(5)

    @JvmField
    public val facetInputAdapter: TypeAdapter = TypeAdapter(6)

    /**
     * Kind 7 is write-only and writes SearchRequest.
     */
    @JvmField
    public val productQueryAdapter: TypeAdapter = TypeAdapter(7)

    /**
     * Kind 8 reads and writes ImageFormat by rawValue.
     */
    @JvmField
    public val sortOrderAdapter: TypeAdapter = TypeAdapter(8)

    /**
     * Kind 9 is write-only and writes StoreParam.
     */
    @JvmField
    public val sortDirectionAdapter: TypeAdapter = TypeAdapter(9)

    /**
     * Kind 10 is write-only and writes SuggestionRequest.
     */
    @JvmField
    public val suggestInputAdapter: TypeAdapter = TypeAdapter(10)

    /**
     * Kind 11 reads and writes SortDirection by rawValue.
     */
    @JvmField
    public val distanceUnitAdapter: TypeAdapter = TypeAdapter(11)

    /**
     * Kind 12 falls to the else branches: writing treats the value as UserParams, and reading
     * throws.
     */
    @JvmField
    public val userParametersAdapter: TypeAdapter = TypeAdapter(12)
  }
}
