package app.home.compose

import kotlinx.coroutines.awaitCancellation

// Suspends until the calling coroutine is cancelled
internal suspend fun SuspendForeverEffect(): Nothing = awaitCancellation()
