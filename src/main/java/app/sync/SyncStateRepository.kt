package app.sync

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app is syncing its data with the services. */
class SyncStateRepository {
    val isSyncing = MutableStateFlow(false)
}
