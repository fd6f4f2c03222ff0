package app.util

import app.content.model.ContentModule
import app.loyalty.ModuleApiModel
import app.ui3.FileStorage
import json.JsonProvider
import kotlinx.serialization.builtins.ListSerializer

/** The home modules kept in the app's files (app.home.HomeModulesFetcher writes them), for when the service can't give them. */
object MiscUtils {
    /**
     * Loads cached home module data and converts to ContentItem list.
     */
    fun loadHomeModuleData(cache: FileStorage): ArrayList<ContentModule>? {
        // Any read or parse failure, including a malformed file, yields null instead of throwing.
        val models: List<ModuleApiModel>? = try {
            val json = cache.readFile("HomeModuleResponseDataV1.json")
            if (json != null) {
                JsonProvider.json.decodeFromString(ListSerializer(ModuleApiModel.serializer()), json)
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
        // A missing or unreadable cache returns null; an empty list still goes through the builder.
        return models?.let { ComponentRenderers.buildContentItems(it) }
    }
}
