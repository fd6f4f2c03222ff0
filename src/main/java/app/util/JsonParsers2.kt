/*
 * Static helpers turn parsed JSON input into a TimeRange or a LongTaskEvent.Dd, and reduce a 4x4
 * float matrix to two bit flags. Each parser reads named fields, uses a default or null where an
 * optional field is missing, and rethrows runtime failures as one exception type.
 * identityMatrixFlags shares no state with the parsers.
 */
package app.util

import app.schedule.TimeRange
import com.datadog.android.rum.model.LongTaskEvent
import com.google.gson.JsonParseException

abstract class JsonParsers2 {
    companion object {
        @JvmStatic
        @Throws(mk.a_2::class)
        fun parseTimeRange(g: mk.g_2): TimeRange {
            val c: mk.c_2 = g.v()
            return try {
                // start_hour and end_hour are mandatory: if the lookup returns null, the method
                // throws before anything is built, and the message names the missing field.
                val startHour = (c.b("start_hour")
                    ?: throw mk.a_2("Missing required field: 'start_hour'", 0)).i(0)

                val startMinute = c.b("start_minute")?.i(0)

                val endHour = (c.b("end_hour")
                    ?: throw mk.a_2("Missing required field: 'end_hour'", 0)).i(0)

                val endMinute = c.b("end_minute")?.i(0)

                // Missing minutes become 0, so input with only start_hour 9 and end_hour 17 gives
                // TimeRange(9, 0, 17, 0).
                TimeRange(startHour, startMinute ?: 0, endHour, endMinute ?: 0)
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from reading a field or from the TimeRange
                // constructor is wrapped, and the original is kept as the cause.
                throw mk.a_2("Invalid parameter", e)
            }
        }
        @JvmStatic
        fun parseRecordHeader(t: kh.t_2): LongTaskEvent.Dd {
            try {
                // format_version is read only for the version check and is not passed into the
                // result.
                val formatVersion = t.o("format_version").h()
                val session =
                    t.o("session")?.let { r ->
                        SessionParser.fromJson(r.g())
                    }
                val configuration =
                    t.o("configuration")?.let { r ->
                        ConfigurationParser.fromJson(r.g())
                    }
                val browserSdkVersion = t.o("browser_sdk_version")?.j()
                val sdkName = t.o("sdk_name")?.j()
                val discarded = t.o("discarded")?.b()
                val profiling =
                    t.o("profiling")?.let { r ->
                        ProfilingParser.fromJson(r.g())
                    }
                // This check runs after every other field has been read; any value other than 2
                // throws IllegalStateException, which becomes a JsonParseException below.
                check(formatVersion == 2L)
                return LongTaskEvent.Dd(session, configuration, browserSdkVersion, sdkName, discarded, profiling)
            }
            catch (e: IllegalStateException) {
                // All three catch blocks wrap the error with the same message, so callers only
                // need to handle JsonParseException.
                throw JsonParseException("Unable to parse json into type Dd", e)
            }
            catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type Dd", e)
            }
            catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type Dd", e)
            }
        }
        @JvmStatic
        fun identityMatrixFlags(fs: FloatArray): Int {
            val size = fs.size
            var flags = 0
            // An array shorter than 16 elements returns 0.
            if (size >= 16) {
                // 1 when the upper 3x3 part is the identity
                val identity3x3 =
                    if (fs[0] == 1f && fs[1] == 0f && fs[2] == 0f
                        && fs[4] == 0f && fs[5] == 1f && fs[6] == 0f
                        && fs[8] == 0f && fs[9] == 0f && fs[10] == 1f
                    ) 1 else 0
                // bit 0: no translation and no perspective
                if (fs[3] == 0f && fs[7] == 0f && fs[11] == 0f
                    && fs[12] == 0f && fs[13] == 0f && fs[14] == 0f && fs[15] == 1f) {
                    flags = 1
                }
                // For an identity matrix both tests pass and flags = 1 or (1 shl 1) = 3; setting
                // only fs[12] = 5 clears bit 0 and gives 2.
                flags = flags or (identity3x3 shl 1)
            }

            return flags
        }
    }
    abstract fun getLabel(): String
}
