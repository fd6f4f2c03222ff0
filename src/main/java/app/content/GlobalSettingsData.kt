package app.content

import com.apollographql.apollo3.api.Query

/**
 * The operation's result is exposed through Query.Data. A null globalAppSettings prints as
 * null.
 */
data class GlobalSettingsData (

  val globalAppSettings: GlobalAppSettings?
  
):Query.Data {
  override fun toString(): String = "Data(globalAppSettings=$globalAppSettings)"
}
