package app.listing2

import app.util.Suggest

/** A product list whose first page is still loading. */
object LoadingUiState : Suggest()
