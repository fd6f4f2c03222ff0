package com.dorsazo.bbw.ui.nativeCommerce.components

import app.status.AppStatus

/** What an action's snack bar shows: the action ended ([ReadyState], with its status) or failed. */
sealed class UiState

data class ReadyState(val type: AppStatus) : UiState()

class ErrorState : UiState()
