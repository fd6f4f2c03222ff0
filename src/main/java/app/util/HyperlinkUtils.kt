/*
 * Holds a Compose screen that toggles a label's text and shows its measured size, a flag read from
 * shared preferences, a parser from a Gson JsonObject to Os, and helpers for a hash table whose
 * slot array may be bytes, shorts or ints. The table helpers work as a set. newTable picks the
 * array width from the slot count. readTable and writeTable hide that width behind unsigned Int
 * access. removeFromTable walks one bucket's chain through the entries array and relinks around
 * the match. The HyperlinkUtils object forwards to the top-level functions as JVM static methods.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.model.Os
import app.prefs.PreferenceHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/**
 * Screen that switches a hyperlink label between a short and a long text.
 */
@Composable
fun HyperlinkText() {
    // State is kept with remember, so it survives recomposition. Flipping longText recomposes the
    // screen with the other label.
    var longText by remember { mutableStateOf(false) }
    var textWidth by remember { mutableIntStateOf(0) }
    var textHeight by remember { mutableIntStateOf(0) }
    val text = if (longText.not()) "Hyperlink" else "Very very very very very very very very very very long hyperlink text"

    Scaffold(
        topBar = { Text(text = "Hyperlink") },
        content = { innerPadding ->
            Column(modifier = Modifier.padding(innerPadding).padding(24.dp)) {
                Button(onClick = {
                    longText = longText.not()
                }, content = { Text("Toggle") })

                Spacer(modifier = Modifier.height(42.dp))

                Text(
                    text = text,
                    modifier = Modifier.onSizeChanged {
                        // onSizeChanged reports the measured size in pixels. Writing it into state
                        // recomposes the size label below, so after a toggle it shows the new
                        // dimensions.
                        textWidth = it.width
                        textHeight = it.height
                    },
                )
                Text(text = "$textWidth x $textHeight")
            }
        }
    )
}

fun isMultiProfileEnabled(context: Context): Boolean {
    // Mode 0 is Context.MODE_PRIVATE. The file name is the two string literals joined.
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0)
    // The value false is passed as the first argument to PreferenceHelper.readBoolean, with the
    // store and the key.
    return PreferenceHelper.readBoolean(false, sharedPreferences, "OT_ENABLE_MULTI_PROFILE")
}

/**
 * Name, version and version_major are required. If one is missing, get returns null, the call
 * throws NullPointerException, and that is rethrown as JsonParseException.
 */
private fun parseOs(jsonObject: JsonObject): Os {
    try {
        val name = jsonObject.get("name").asString
        val version = jsonObject.get("version").asString
        // Build is optional. Both an absent key and an explicit JSON null give a null build.
        val build = jsonObject.get("build")?.takeUnless { it.isJsonNull }?.asString
        val versionMajor = jsonObject.get("version_major").asString
        return Os(name, version, build, versionMajor)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    }
}

/**
 * Unlinks the entry holding [key] (and [value], when [values] is given) from the hash chain
 * starting in [table]. Returns the index of the removed entry, or -1 when none matches.
 */
fun removeFromTable(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?,
): Int {
    val hash = HashHelpers.hashOf(key)
    val tableIndex = hash and mask
    // Slots store an entry index plus one, so 0 means the bucket is empty.
    var next = readTable(tableIndex, table)
    if (next != 0) {
        // Each entry packs the high hash bits above the mask and, in the masked low bits, the next
        // link plus one. Example: with mask 7 and hash 0x2B, the bucket is 3 and hashPrefix is
        // 0x28.
        val hashMask = mask.inv()
        val hashPrefix = hash and hashMask
        var lastEntryIndex = -1
        while (true) {
            val entryIndex = next - 1
            val entry = entries[entryIndex]
            next = entry and mask
            // The cheap prefix comparison filters out most non-matching entries before the
            // equality checks run.
            if ((entry and hashMask) == hashPrefix &&
                ObjectHelpers.equal(key, keys[entryIndex]) &&
                (values == null || ObjectHelpers.equal(value, values[entryIndex]))
            ) {
                // A match at the chain head is unlinked by pointing the table slot past it.
                // Otherwise the predecessor keeps its hash bits and takes the match's next link.
                if (lastEntryIndex == -1) {
                    writeTable(tableIndex, next, table)
                } else {
                    entries[lastEntryIndex] = (entries[lastEntryIndex] and hashMask) or (next and mask)
                }
                return entryIndex
            }
            if (next == 0) {
                return -1
            }
            lastEntryIndex = entryIndex
        }
    }
    return -1
}

/** Reads an unsigned slot from a byte, short or int table. */
fun readTable(index: Int, table: Any): Int {
    if (table is ByteArray) {
        // Masking undoes sign extension, so a stored byte 0xC8 reads back as 200, not -56.
        return table[index].toInt() and 0xff
    }
    if (table is ShortArray) {
        return table[index].toInt() and 0xffff
    }
    return (table as IntArray)[index]
}

/** Creates the smallest array type that can hold indexes for a table of [size] slots. */
fun newTable(size: Int): Any {
    // The size must be a power of two from 2 up to 2^30. For example, 6 fails because
    // highestOneBit(6) is 4.
    if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
        throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
    }
    // For example, 200 slots get a ByteArray, 300 get a ShortArray and 70000 get an IntArray.
    if (size <= 256) {
        return ByteArray(size)
    }
    if (size <= 65536) {
        return ShortArray(size)
    }
    return IntArray(size)
}

/** Writes [value] into a byte, short or int table. */
fun writeTable(index: Int, value: Int, table: Any) {
    if (table is ByteArray) {
        // toByte keeps the low 8 bits. readTable reads them back as unsigned.
        table[index] = value.toByte()
        return
    }
    if (table is ShortArray) {
        table[index] = value.toShort()
        return
    }
    (table as IntArray)[index] = value
}

/** The form the consent kit's classes and the catalog's binding call these by (`HyperlinkUtils.isMultiProfileEnabled`). */
object HyperlinkUtils {
    @JvmStatic
    fun isMultiProfileEnabled(context: Context): Boolean = app.util.isMultiProfileEnabled(context)

    @JvmStatic
    @Composable
    fun HyperlinkText() = app.util.HyperlinkText()
}
