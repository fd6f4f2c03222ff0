/*
 * Small helpers: a flag check, a validator for modal placement JSON, and a holder-based cache that
 * reuses its database helper until a different database is passed.
 */
package app.support

import android.database.sqlite.SQLiteDatabase
import app.flags.FlagKey
import app.flags.FlagSet
import app.json.JsonMap
import app.json.JsonParseException
import app.layout.border.BorderValidator
import app.layout.color.ColorValidator
import app.layout.placement.ModalPlacement
import app.layout.properties.MarginValidator
import app.layout.properties.SizeValidator

/**
 * True only when the ENABLED key is present in the set.
 */
fun hasFlagSet(flagSet: FlagSet): Boolean = flagSet.has(FlagKey.ENABLED)

/**
 * Parse JsonMap into a [ModalPlacement]; the 'size' field is required.
 * @param map JsonMap object with the placement configuration
 */
fun parseModalPlacement(map: JsonMap): ModalPlacement {
    // size is read first, so a missing or non-map size throws before any validator runs.
    val size =
        map["size"].optMap()
            ?: throw JsonParseException("Failed to parse Modal Placement! Field 'size' is required.", 0)
    val marginMap = map["margin"].optMap()
    val border = map["border"].optMap()
    val backgroundColor = map["background_color"].optMap()

    // size is always validated; the optional fields are validated only when present as maps.
    SizeValidator.validate(size)
    marginMap?.let { MarginValidator.validate(it) }
    border?.let { BorderValidator.validate(it) }
    backgroundColor?.let { ColorValidator.validate(it) }
    return ModalPlacement(26)
}

fun getOrCreateDatabaseHelper(refHolder: g4.c_2, sqLiteDatabase: SQLiteDatabase): g4.b_2 {
    var dbHelper = refHolder.a
    // A new helper is built and stored whenever none is held or the held one's a is not equal to
    // sqLiteDatabase; otherwise the cached helper is returned.
    if (dbHelper == null || dbHelper.a != sqLiteDatabase) {
        dbHelper = g4.b_2(sqLiteDatabase)
        refHolder.a = dbHelper
    }
    return dbHelper
}
