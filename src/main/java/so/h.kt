package so

import kotlinx.serialization.json.JsonBuilder

/**
 * kotlinx.serialization's [JsonBuilder] under the coded name its callers import; its coded fields follow the
 * builder's own order: [c] is `ignoreUnknownKeys`, [e] `prettyPrint`.
 */
typealias h = JsonBuilder

var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }

var JsonBuilder.e: Boolean
    get() = prettyPrint
    set(value) { prettyPrint = value }
