/*
 * The selected wallet sub-tab, identified only by its tab type.
 */
package app.startup

import app.wallet.WalletTabType

data class SubTabState(
  val type: WalletTabType
)
