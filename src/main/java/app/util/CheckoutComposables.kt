package app.util

import app.json.asText
import app.json.member
import com.datadog.android.rum.model.ViewEvent.CiTest
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue

fun parseCiTest(t: JsonValue): CiTest {
    // The three exception types from reading `test_execution_id` are all rethrown as
    // `JsonException`, so callers only need to handle one failure type.
    return try {
        val testExecutionId = t.member("test_execution_id").asText()
        CiTest(testExecutionId)
    } catch (e: IllegalStateException) {
        throw JsonException("Unable to parse json into type CiTest", e)
    } catch (e: NumberFormatException) {
        throw JsonException("Unable to parse json into type CiTest", e)
    } catch (e: NullPointerException) {
        throw JsonException("Unable to parse json into type CiTest", e)
    }
}
