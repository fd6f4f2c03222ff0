/*
 * Helpers for closing a resource while an error is pending, loading drawables and buffering a
 * whole network body.
 */
package app.support

import android.content.Context
import android.graphics.drawable.Drawable
import app.network.BufferedResponse
import app.network.NetworkResponse
import app.resources.DrawableManager
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray
import java.io.Closeable

fun Closeable?.closeQuietly(thrown: Throwable?) {
	if (this == null) return
	// With no earlier error, a failing close propagates; otherwise its error is added as
	// suppressed, so the earlier one stays primary for the caller to rethrow.
	if (thrown == null) {
		close()
		return
	}
	try {
		close()
	} catch (e: Throwable) {
		thrown.addSuppressed(e)
	}
}

fun Context.loadDrawable(id: Int): Drawable? {
	return DrawableManager.get().getDrawable(this, id)
}

suspend fun NetworkResponse.loadBytes(): BufferedResponse {
	val channel = body.channel
	// Suspends until the body channel ends and holds the whole body in memory.
	val bytes = channel.readRemaining().readByteArray()
	return BufferedResponse(status, version, body, bytes)
}
