package androidx.room

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The database's query executor as a coroutine dispatcher, made once per database: room-ktx keeps its own
 * internal to the library, and the app's coroutine query helper (app.util.executeWithCancellation) reads it.
 */
val RoomDatabase.queryDispatcher: CoroutineDispatcher
    get() = backingFieldMap.getOrPut("QueryDispatcher") { queryExecutor.asCoroutineDispatcher() } as CoroutineDispatcher
