/*
 * Reads and writes the JSON form of an account greeting as an OnAccountGreeting through the
 * companion functions read and write, which share RESPONSE_NAMES and handle the same ten keys in
 * the same order. Nested values are delegated: colorData to ColorAdapter2, greetingImage to
 * MediaAdapter5 and each entry of the button array to LinkAdapter17, all wrapped as nullable. Only
 * uid and contentTypeID are read as required, and every other key may be absent or null.
 */
package app.graphql.adapter

import app.content.Button as LinkAdapter17Item
import app.content.ColorData7
import app.content.GreetingImage
import app.content.OnAccountGreeting
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

internal abstract class ContentAdapter : FieldResolver<Any> {
    companion object {
        /**
         * A name's index here is its branch number in read. The wire key is contentTypeID with a
         * capital ID while the property is contentTypeId, so renaming only one side breaks the
         * match.
         */
        internal val RESPONSE_NAMES = listOf(
            "uid",
            "contentTypeID",
            "colorData",
            "body",
            "greetingPrimaryHeading",
            "greetingSecondaryHeading",
            "greetingImage",
            "locale",
            "title",
            "button",
        )

        /**
         * Expects the reader to be already inside the greeting object, and calls no beginObject or
         * endObject itself. Each matched key is stored in its local, with a repeated key keeping
         * its later value. Any selectName result outside 0..9 ends the loop.
         */
        internal fun read(reader: JsonReader, scalars: ExecutionContext): OnAccountGreeting {
            var uid: String? = null
            var contentTypeId: String? = null
            var colorData: ColorData7? = null
            var body: String? = null
            var greetingPrimaryHeading: String? = null
            var greetingSecondaryHeading: String? = null
            var greetingImage: GreetingImage? = null
            var locale: String? = null
            var title: String? = null
            // Button is imported under the alias LinkAdapter17Item. The composed list adapter
            // returns Any, so its result is cast to this list type.
            var button: List<LinkAdapter17Item>? = null

            while (true) {
                // When the loop ends, a missing or null uid or contentTypeID is passed to
                // AppText.missingField with the JSON key rather than the property name. Example:
                // an object holding only uid and contentTypeID yields a greeting with the eight
                // other fields null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> uid = Adapters.StringAdapter.resolveField(reader, scalars) as String?
                    1 -> contentTypeId = Adapters.StringAdapter.resolveField(reader, scalars) as String?
                    2 -> colorData = Adapters.nullable(Adapters.obj(ColorAdapter2)).resolveField(reader, scalars) as ColorData7?
                    3 -> body = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                    4 -> greetingPrimaryHeading = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                    5 -> greetingSecondaryHeading = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                    6 -> greetingImage = Adapters.nullable(Adapters.obj(MediaAdapter5)).resolveField(reader, scalars) as GreetingImage?
                    7 -> locale = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                    8 -> title = Adapters.NullableStringAdapter.resolveField(reader, scalars) as String?
                    9 -> button = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkAdapter17)))).resolveField(
                        reader,
                        scalars,
                    ) as List<LinkAdapter17Item>?
                    else -> return OnAccountGreeting(
                        uid = uid ?: AppText.missingField(reader, "uid"),
                        contentTypeId = contentTypeId ?: AppText.missingField(reader, "contentTypeID"),
                        colorData = colorData,
                        body = body,
                        greetingPrimaryHeading = greetingPrimaryHeading,
                        greetingSecondaryHeading = greetingSecondaryHeading,
                        greetingImage = greetingImage,
                        locale = locale,
                        title = title,
                        button = button,
                    )
                }
            }
        }

        /**
         * Writes all ten keys in RESPONSE_NAMES order and never skips one. A null title, for
         * instance, goes out as "title": null through the nullable adapter. Like read, it opens
         * and closes no object itself.
         */
        internal fun write(writer: JsonWriter, scalars: ExecutionContext, value: OnAccountGreeting) {
            writer.name("uid")
            Adapters.StringAdapter.emitResult(writer, scalars, value.uid)
            writer.name("contentTypeID")
            Adapters.StringAdapter.emitResult(writer, scalars, value.contentTypeId)
            writer.name("colorData")
            Adapters.nullable(Adapters.obj(ColorAdapter2)).emitResult(writer, scalars, value.colorData)
            writer.name("body")
            Adapters.NullableStringAdapter.emitResult(writer, scalars, value.body)
            writer.name("greetingPrimaryHeading")
            Adapters.NullableStringAdapter.emitResult(writer, scalars, value.greetingPrimaryHeading)
            writer.name("greetingSecondaryHeading")
            Adapters.NullableStringAdapter.emitResult(writer, scalars, value.greetingSecondaryHeading)
            writer.name("greetingImage")
            Adapters.nullable(Adapters.obj(MediaAdapter5)).emitResult(writer, scalars, value.greetingImage)
            writer.name("locale")
            Adapters.NullableStringAdapter.emitResult(writer, scalars, value.locale)
            writer.name("title")
            Adapters.NullableStringAdapter.emitResult(writer, scalars, value.title)
            writer.name("button")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkAdapter17)))).emitResult(
                writer,
                scalars,
                value.button,
            )
        }
    }
}
