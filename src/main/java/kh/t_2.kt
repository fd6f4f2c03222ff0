package kh

import com.google.gson.JsonElement

/**
 * A Gson JSON value as the event parsers read it: o(name) is an object's member, h() a number as a
 * Long, i() a number, j() a string. A missing member gives a NullPointerException when it is read.
 */
class t_2(val element: JsonElement?) {
    fun o(name: String): t_2 = t_2(element!!.asJsonObject.get(name))

    fun h(): Long = element!!.asLong

    fun i(): Number = element!!.asNumber

    fun j(): String = element!!.asString
}
