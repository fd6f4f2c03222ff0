package app.error

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app is showing an error. */
class ErrorStateRepository {
    val hasError = MutableStateFlow(false)
}
