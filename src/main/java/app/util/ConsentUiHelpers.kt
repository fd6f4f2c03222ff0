/*
 * Turns consent and vendor JSON into UI data. parseConsentItems walks every key of a JSONObject
 * and builds one VendorItem per entry, mapping its numeric consent to a status code.
 * filterVendorsByName keeps only the entries whose name contains a search string, under the same
 * keys. parseCellular reads a Gson object into a Cellular. The functions share no state and can be
 * called in any order.
 */
package app.util

import com.lansano.otpublishers.headless.UI.DataModels.VendorItem
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import model.Cellular
import org.json.JSONObject
import java.util.Locale

/**
 * Each key of json must map to a JSONObject. With useKeyAsId the key becomes the id and the name
 * is read from "Name". Otherwise the id comes from "id" and the name from "name".
 */
fun parseConsentItems(json: JSONObject, useKeyAsId: Boolean): ArrayList<VendorItem> {
    val list = ArrayList<VendorItem>()
    // names() gives null for an object with no keys, so an empty input yields an empty list.
    val names = json.names() ?: return list
    val length = names.length()
    for (index in 0 until length) {
        val itemJson = json.getJSONObject(names.get(index).toString())
        // A missing or non-integer "consent" field leaves consent at -1, which maps to status 3.
        // Only an explicit 0 keeps the default status 2.
        var status = 2
        var consent = -1
        var name = ""
        val item: VendorItem
        if (useKeyAsId) {
            val id = names.get(index).toString()
            var rawName: String? = ""
            try {
                rawName = itemJson.getString("Name")
            } catch (e: Exception) {
            }
            if (rawName != null) {
                name = rawName
            }
            try {
                consent = itemJson.getInt("consent")
            } catch (e: Exception) {
            }
            // Consent 0 keeps status 2; 1 maps to 1, 2 to 4, anything else to 3.
            if (consent != 0) {
                status = if (consent != 1) {
                    if (consent != 2) 3 else 4
                } else {
                    1
                }
            }
            item = VendorItem(id, name, status)
        } else {
            // If "id" is absent, the item keeps the id "-1".
            var id = "-1"
            var rawId: String? = "-1"
            try {
                rawId = itemJson.getString("id")
            } catch (e: Exception) {
            }
            if (rawId != null) {
                id = rawId
            }
            var rawName: String? = ""
            try {
                rawName = itemJson.getString("name")
            } catch (e: Exception) {
            }
            if (rawName != null) {
                name = rawName
            }
            try {
                consent = itemJson.getInt("consent")
            } catch (e: Exception) {
            }
            if (consent != 0) {
                status = if (consent != 1) {
                    if (consent != 2) 3 else 4
                } else {
                    1
                }
            }
            item = VendorItem(id, name, status)
        }
        list.add(item)
    }
    return list
}

fun filterVendorsByName(
    capitalNameKey: Boolean,
    searchQuery: String,
    extraJson: JSONObject?,
    items: JSONObject
): JSONObject {
    val filtered = JSONObject()
    // An empty query returns the same items object, not a copy.
    if (searchQuery.length == 0) {
        return items
    }
    val names = items.names() ?: return items
    val nameKey = if (capitalNameKey) "Name" else "name"
    val length = names.length()
    for (index in 0 until length) {
        val key = names.getString(index)
        val vendor = items.getJSONObject(key)
        // Every vendor must have the chosen name key, or getString throws and stops the whole
        // filter.
        val vendorName = vendor.getString(nameKey)
        val locale = Locale.ENGLISH
        // The match ignores case, so a vendor named "Acme" matches the query "CM".
        if (vendorName.lowercase(locale).contains(searchQuery, true)) {
            filtered.put(key, vendor)
        }
    }
    return filtered
}

/**
 * A missing key passes null to Cellular. The three caught exceptions are rethrown as
 * JsonParseException, so callers handle a single failure type.
 */
private fun parseCellular(json: JsonObject): Cellular {
    try {
        val technology = json.get("technology")
        val technologyValue = technology?.getAsString()
        val carrierName = json.get("carrier_name")
        val carrierNameValue = carrierName?.getAsString()
        return Cellular(technologyValue, carrierNameValue)
    } catch (ex: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Cellular", ex)
    } catch (ex: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Cellular", ex)
    } catch (ex: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Cellular", ex)
    }
}
