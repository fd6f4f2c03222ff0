package app.model

import com.datadog.android.rum.model.ActionEvent

/** How a RUM action's name was found, held as its number from 1, by Datadog's JSON names. */
object NameSources {
    fun jsonValue(nameSource: Int): String = ActionEvent.NameSource.values()[nameSource - 1].toJson().asString
}
