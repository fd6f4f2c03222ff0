/*
 * Fetches the home page content modules from the network, stores the response as JSON in a file,
 * and reads that file back when the call fails or returns no body. A successful list is encoded
 * and written before it is turned into content items, so a later failed fetch falls back to the
 * most recent good response.
 */
package app.home

import app.scent.config.ConfigWrapper
import json.JsonProvider
import kotlinx.serialization.builtins.ListSerializer
import app.loyalty.ModuleApiModel
import network.ApiRequest
import checkout.serializers.ModuleRequestBody
import app.store.Left
import app.store.Right
import app.auth4.ClientSettings
import app.ui3.FileStorage
import app.util.ComponentRenderers
import app.util.MiscUtils
import app.content.model.ContentModule
import kotlin.reflect.typeOf

class HomeModulesFetcher(private val api: ConfigWrapper, private val fileStorage: FileStorage, val store: ClientSettings) {
    /**
     * Returns the built content items or the cached modules (null when neither can be had).
     */
    suspend fun fetchHomeModules(customerId: String, brand: String): List<ContentModule>? {
        val requestAdapter = ApiRequest(
            path = "/modules/v3/topnav/home",
            headers = null,
            body = ModuleRequestBody(brand, customerId),
            bodyType = Pair(typeOf<ModuleRequestBody>(), typeOf<List<ModuleApiModel>>())
        )

        // A Left result and a Right with a null body both end in the same cached read.
        return when (val result = api.client.execute(requestAdapter)) {
            is Right -> {
                val responseModules = result.value.body
                if (responseModules != null) {
                    val responseModulesList = responseModules as List<ModuleApiModel>
                    // Caching the data
                    fileStorage.writeFile(
                        name = "HomeModuleResponseDataV1.json",
                        value = JsonProvider.json.encodeToString(
                            ListSerializer(ModuleApiModel.serializer()),
                            responseModulesList
                        )
                    )
                    ComponentRenderers.buildContentItems(responseModulesList)
                } else  {
                    // Fall back to the cached modules
                    MiscUtils.loadHomeModuleData(fileStorage)
                }
            }
            is Left -> {
                MiscUtils.loadHomeModuleData(fileStorage)
            }
        }
    }
}
