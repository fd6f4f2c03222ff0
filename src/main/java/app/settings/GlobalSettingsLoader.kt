/*
 * Fetches global app settings through the API client, turns each returned edge node into a
 * BffAppSettingItem and publishes the list through settingsFlow. After a successful load it sets
 * searchDisabled from the item keyed "Disable Search". On a Left result the error goes to r_2.t
 * with the reporter, and both the list and the flag keep their previous values. loadSettings has
 * to run before settingsFlow or searchDisabled reflect server data.
 */
package app.settings

import app.components.BffAppSettingItem
import network.ApiClient
import com.squareup.picasso.r_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.content.GlobalAppSettingsQuery
import reporting.Reporter
import app.store.Left
import app.store.Right

class GlobalSettingsLoader(private val api: ApiClient, private val reporter: Reporter) {
    private val state = MutableStateFlow<List<BffAppSettingItem>>(emptyList())
    val settingsFlow: StateFlow<List<BffAppSettingItem>> = state
    suspend fun loadSettings() {
        when (val result = api.client.execute(GlobalAppSettingsQuery(), true)){
            is Right -> {
                // A missing body, settings object, appKeyValues or edges yields an empty list;
                // null edges or nodes are dropped, and null key, description or value fields
                // become empty strings.
                state.update { result.value.body?.globalAppSettings?.appKeyValues?.edges?.mapNotNull { edge ->
                    val node = edge?.node
                    if (edge != null && node != null){
                        BffAppSettingItem(
                            type = node.settingKey ?: "",
                            description = node.settingDescription ?: "",
                            url = node.settingValue ?: "",
                        )
                    } else null
                } ?: emptyList() }
                // Only the first matching item counts, and only a value of exactly "true" (held in
                // url) disables search, so "TRUE" or a missing item leaves the flag false.
                searchDisabled = state.value.firstOrNull { it.type == "Disable Search" }?.url == "true"
            }
            is Left -> r_2.t(result.value, "Failed to load Global App Settings Content", null, 10, reporter)
        }
    }
    /**
     * False until a successful load sets it.
     */
    var searchDisabled = false

    /** The same setting under the name the product list reads it by (its search shows unless restricted). */
    val isRestricted: Boolean get() = searchDisabled
}
