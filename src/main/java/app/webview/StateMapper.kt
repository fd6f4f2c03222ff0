/*
 * Transforms a BrowserState by kind: kind 0 only sets LoadingUiState; any other kind clears
 * cookies and sets ForegroundImageAdapter.
 */
package app.webview

class StateMapper(private val kind: Int) : Function1<BrowserState, BrowserState> {
  override fun invoke(state: BrowserState): BrowserState = when (kind) {
    0 -> state.copy(uiState = LoadingUiState)
    else -> state.copy(slasCookies = null, uiState = ForegroundImageAdapter)
  }

  companion object {
    @JvmField val CART_MAPPER = StateMapper(0)
    @JvmField val UI_MAPPER = StateMapper(1)
  }
}
