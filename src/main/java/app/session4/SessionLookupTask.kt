package app.session4

import app.compose4.ForegroundImageAdapter
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref
import java.net.URL

// Finds the first session in the shared list that matches a URL and filter
class SessionLookupTask(
    private val target: Ref.ObjectRef<ForegroundImageAdapter?>,
    private val url: URL,
    private val filter: Any
) {

    suspend fun find() {

        SessionStore.mutex.withLock {

            for (element in SessionStore.list) {

                // Matching runs while SessionStore.mutex is held, so other list operations wait
                // until the search ends.
                val match = element.matches(url, filter)

                if (match) {
                    target.element = element
                    // The first match wins; with no match the target keeps its previous value.
                    break
                }

            }

        }

    }

}
