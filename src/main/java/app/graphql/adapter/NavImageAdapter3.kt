/*
 * Handles the single optional navImage field of ForegroundImage4, passing the nested object to
 * UrlAdapter8 in both directions.
 */
package app.graphql.adapter

import app.content.ForegroundImage4
import app.content.NavImage8
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object NavImageAdapter3 : a_2<Any> {
    val RESPONSE_NAMES = listOf("navImage")

    override fun D(reader: JsonReader, customScalarAdapters: j_2): ForegroundImage4 {
        var navImage: NavImage8? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // An absent navImage leaves the field null; no field is required before
                // construction.
                0 -> navImage = Adapters.nullable(Adapters.obj(UrlAdapter8, false)).D(reader, customScalarAdapters) as NavImage8?
                else -> break
            }
        }

        return ForegroundImage4(
            navImage = navImage,
        )
    }

    override fun i(writer: JsonWriter, customScalarAdapters: j_2, value: Any) {
        value as ForegroundImage4

        writer.name("navImage")
        Adapters.nullable(Adapters.obj(UrlAdapter8, false)).i(writer, customScalarAdapters, value.navImage)
    }
}
