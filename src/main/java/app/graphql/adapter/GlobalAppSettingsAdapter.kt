/*
 * Wraps the optional globalAppSettings object in GlobalSettingsData, handing its contents to
 * AppConfigAdapter in both directions.
 */
package app.graphql.adapter

import app.content.GlobalAppSettings
import app.content.GlobalSettingsData
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object GlobalAppSettingsAdapter : FieldResolver<GlobalSettingsData> {

    /**
     * Holds the single name matched at index 0, and resolveField recognises no other key.
     */
    val RESPONSE_NAMES = ParsingUtils.wrapSingleton(
        "globalAppSettings"
    )

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): GlobalSettingsData {
        var globalAppSettings: GlobalAppSettings? = null
        // The when is the whole loop body. The first result other than 0 returns, so absent
        // settings give GlobalSettingsData(null), and a repeated key keeps the last value read.
        while (true)
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> globalAppSettings = Adapters.nullable(Adapters.obj(AppConfigAdapter, false)).resolveField(reader, customScalarAdapters)
                else -> {
                    return GlobalSettingsData(globalAppSettings)
                }
            }
    }


    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: GlobalSettingsData) {
        writer.name("globalAppSettings")
        Adapters.nullable(Adapters.obj(AppConfigAdapter, false)).emitResult(writer, customScalarAdapters, value.globalAppSettings)
    }
}
