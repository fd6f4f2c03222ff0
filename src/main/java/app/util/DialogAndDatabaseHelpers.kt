/*
 * Three unrelated helpers with no shared state: a Room builder that refuses blank names, a
 * JSON-to-Datadog cellular record parser, and a Koin instance key formatter.
 */
package app.util

import android.content.Context
import androidx.room.RoomDatabase
import com.datadog.android.rum.model.ActionEvent
import com.google.gson.JsonParseException
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
public fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>?, name: String?): RoomDatabase.Builder<T> {
    if (name != null && !name.isBlank()) {
        // Blank also covers whitespace-only names. A null klass with a valid name fails here with
        // NullPointerException.
        return RoomDatabase.Builder(context, klass!!, name)
    } else {
        throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
    }
}

public fun parseCellular(json: kh.t_2): ActionEvent.Cellular {
    try {
        val _technology = json.o("technology")?.j()
        val _carrier_name = json.o("carrier_name")?.j()
        return ActionEvent.Cellular(_technology, _carrier_name)
    }
    catch (_catch: Throwable) {
        // Only these three types become JsonParseException, with the cause kept. Others are
        // rethrown unchanged.
        when (_catch) {
            is IllegalStateException, is NumberFormatException, is NullPointerException -> throw (JsonParseException("Unable to parse json into type Cellular", _catch))
            else -> throw _catch
        }
    }
}

public fun instanceKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String {
    // A null qualifier leaves the middle part empty, e.g. "com.example.Repo::" followed by the
    // scope qualifier's string form.
    val qualifierStr = qualifier?.value.orEmpty()
    return "${clazz.getFullName()}:$qualifierStr:$scopeQualifier"
}
