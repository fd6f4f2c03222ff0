/*
 * Renders a scrollable Compose demo screen whose buttons change remembered session values, plus
 * two helpers: one logs a JSON error message and one builds a ResourceEventSession from a Gson
 * object. The screen shows the id from the component's state, while the buttons only change local
 * remembered state. The id buttons set sessionId and clear activeSession. The tracking buttons
 * then latch that value into activeSession on the first press after a reset, and most of them also
 * copy it into rendavoId.
 */
@file:JvmName("RendavoDemo")

package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.demo.DelegatingComponent
import app.demo.RendavoState
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import org.json.JSONException
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import model.ResourceEventSessionType
import model.ResourceEventSession
import args.VarargList
import lists.ListUtils

@Composable
fun demoScreen(
    modifier: Modifier = Modifier,
    stateHolder: DelegatingComponent
) {
    // subscribeAsState recomposes the screen whenever the component publishes new state; the id
    // text below casts that value to RendavoState, so any other state type throws there.
    val state by stateHolder.state.subscribeAsState()

    // Starts as "1", so tracking buttons pressed before any id button use "1".
    var sessionId by remember { mutableStateOf("1") }
    // Remembered state shared by the button callbacks below
    var activeSession by remember { mutableStateOf<String?>(null) }
    var rendavoId by remember { mutableStateOf("") }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header
        Text("Rendavo Demo View")

        // Rendavo ID
        Text("RendavoId: ${(state as RendavoState).rendavoId}")

        // Buttons
        Button(
            onClick = { sessionId = "1" }
        ) {
            Text("initialize")
        }

        // Clearing activeSession lets the next tracking action latch the new id, which after this
        // button is the empty string.
        Button(
            onClick = {
                activeSession = null
                sessionId = ""
            }
        ) {
            Text("clear rendavo id")
        }

        Button(
            onClick = {
                activeSession = null
                sessionId = "1"
            }
        ) {
            Text("assign rendavo id to 1")
        }

        Button(
            onClick = {
                activeSession = null
                sessionId = "2"
            }
        ) {
            Text("assign rendavo id to 2")
        }

        // Home Page View
        Button(onClick = {
            if (activeSession == null) {
                // Only the first tracking press after a reset sets activeSession; for example
                // after "assign rendavo id to 2" then "Track view", activeSession is "2" and stays
                // "2" even after "initialize" sets sessionId to "1", because that button does not
                // clear it, while rendavoId follows to "1" on the next press.
                activeSession = sessionId
            }
            rendavoId = sessionId
        }) {
            Text("Home Page View")
        }

        // Track view
        Button(onClick = {
            if (activeSession == null) {
                activeSession = sessionId
            }
            rendavoId = sessionId
        }) {
            Text("Track view")
        }

        // Home page view (URL)
        Button(onClick = {
            if (activeSession == null) {
                activeSession = sessionId
            }
            rendavoId = sessionId
        }) {
            Text("Home page view (URL)")
        }

        // Add item
        Button(onClick = {
            if (activeSession == null) {
                activeSession = sessionId
            }
            rendavoId = sessionId
        }) {
            Text("Add item")
        }

        // Remove item
        Button(onClick = {
            if (activeSession == null) {
                // Unlike the other tracking actions, this one leaves rendavoId as it was.
                activeSession = sessionId
            }
        }) {
            Text("Remove item")
        }
    }
}

/**
 * Appends the exception's message to the caller's builder, so the builder is changed, and passes
 * the combined text with payload and defaultValue to OTLogger.c.
 */
fun logJsonError(
    exception: JSONException,
    message: StringBuilder,
    payload: String,
    defaultValue: Int
) {
    // A null exception message is appended as the text "null".
    message.append(exception.message)
    OTLogger.c(payload, defaultValue, message.toString())
}

/**
 * Reads the required "id" and "type" strings and an optional "has_replay" flag, and reports bad
 * input as JsonParseException.
 */
fun parseResourceEventSession(jsonObject: JsonObject): ResourceEventSession {
    try {
        // A missing key makes get return null, so asString throws NullPointerException, which is
        // caught below and wrapped.
        val str = jsonObject.get("id").asString
        val str2 = jsonObject.get("type").asString
        // first throws NoSuchElementException when no enum constant's jsonValue equals the type
        // string; an absent has_replay gives null through the safe call.
        return ResourceEventSession(
            ResourceEventSessionType.values().first { it.jsonValue == str2 },
            jsonObject.get("has_replay")?.asBoolean,
            str
        )
    } catch (e: IllegalStateException) {
        // Each caught failure is rethrown as the same JsonParseException with the original as its
        // cause, so callers handle one exception type.
        throw JsonParseException("Unable to parse json into type ResourceEventSession", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ResourceEventSession", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ResourceEventSession", e)
    } catch (e: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type ResourceEventSession", e)
    }
}

/**
 * Converts the varargs array with ListUtils.toList and wraps the result in a VarargList together
 * with the constant 2.
 */
fun varargsToList(vararg vararg: Any): VarargList {
    return VarargList(ListUtils.toList(vararg), 2)
}
