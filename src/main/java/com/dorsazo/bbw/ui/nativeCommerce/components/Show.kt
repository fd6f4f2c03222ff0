package com.dorsazo.bbw.ui.nativeCommerce.components

import app.snackbar.SnackBarType as SnackbarType

/**
 * Carries which snackbar type to display when the state is visible.
 */
data class Show(
    val type: SnackbarType
): VisibilityState()

/** The screens' name for [Show] (`ShowEvent(type)`, `is ShowEvent`). */
typealias ShowEvent = Show
