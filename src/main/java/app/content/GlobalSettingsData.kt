package app.content

import graphql.core.OperationData

/**
 * The operation's result is exposed through OperationData. A null globalAppSettings prints as
 * null.
 */
data class GlobalSettingsData (

  val globalAppSettings: GlobalAppSettings?
  
):OperationData {
  override fun toString(): String = "Data(globalAppSettings=$globalAppSettings)"
}
