/*
 * Serializes a DeviceProfile into a compact JSON string. It writes the four identity fields when
 * set, then every trait whose key is not excluded. The remaining overrides report the current time
 * and an empty default, and ignore updates.
 */
package app.device3

import If.toJsonElement
import Tc.DeviceProfile
import com.google.gson.JsonObject
import wd.Serializer
import zd.ConfigStore

class UserSerializer : ColorDataAdapter4
, Serializer, ConfigStore {

    override fun serialize(model: Any?): String {
        return (model as DeviceProfile).serialize()
    }

    private fun DeviceProfile.serialize(): String {
        val u = this
        val jsonObject = JsonObject()
        // Null fields are left out rather than written as JSON null.
        u.anonymousId?.let { jsonObject.addProperty("anonymous_id", it) }
        u.id?.let { jsonObject.addProperty("id", it) }
        u.name?.let { jsonObject.addProperty("name", it) }
        u.email?.let { jsonObject.addProperty("email", it) }
        for ((key, value) in u.traits) {
            // Reserved keys are written above or left out
            if (key !in DeviceProfile.EXCLUDED_KEY) {
                // JsonObject.add replaces any property already stored under the same key.
                jsonObject.add(key, value.toJsonElement())
            }
        }
        return jsonObject.asJsonObject.toString()
    }

    override fun onUpdate(value: String) {
    }

    override fun currentTimeMillis(): Long =
        System.currentTimeMillis()

    override fun defaultValue(): String = ""

    override fun timestamp(): Long =
        System.currentTimeMillis()
}
