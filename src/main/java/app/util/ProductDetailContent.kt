package app.util

import app.functions.*
import com.google.gson.JsonParseException

/**
 * Parses a container from the given [jsonObject].
 *
 * @param jsonObject - The object holding the "view" and "source" fields.
 *
 * @return The parsed container.
 *
 * @throws JsonParseException - If a field is missing or has the wrong type.
 */
fun parseContainer(jsonObject: kh.t_2): ne.ViewContainer {
    try {
        val view = JsonParsers.parseView(jsonObject.o("view").g())
        val source = jsonObject.o("source").j()
        // The eight source types are tried in order, and the first one whose code equals the
        // source field wins.
        for (sourceType in x.n_2.r(8)) {
            if (ne.DatadogEnumNames.viewSource(sourceType) == source) {
                return ne.ViewContainer(view, sourceType)
            }
        }
        // When no source type matches, this NoSuchElementException is wrapped below like the
        // other read errors.
        throw NoSuchElementException("Array contains no element matching the predicate.")
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Container", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Container", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Container", e)
    } catch (e: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type Container", e)
    }
}
