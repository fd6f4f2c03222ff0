package app.util

import app.json.JsonNode
import app.json.JsonParseError
import app.json.asText
import app.json.member
import com.datadog.android.rum.model.ViewEvent.CiTest

fun parseCiTest(t: JsonNode): CiTest {
    // The three exception types from reading `test_execution_id` are all rethrown as
    // `JsonParseError`, so callers only need to handle one failure type.
    return try {
        val testExecutionId = t.member("test_execution_id").asText()
        CiTest(testExecutionId)
    } catch (e: IllegalStateException) {
        throw JsonParseError("Unable to parse json into type CiTest", e)
    } catch (e: NumberFormatException) {
        throw JsonParseError("Unable to parse json into type CiTest", e)
    } catch (e: NullPointerException) {
        throw JsonParseError("Unable to parse json into type CiTest", e)
    }
}
