/*
 * Wipes locally held app data when the shared UI state is Clearing, and does nothing when it is
 * Cleared. The steps run in a fixed order: reset the clear-all modal, delete cached files, remove
 * every stored preference, drop WebView cookies, then empty Glide's memory and disk caches. The
 * storage component supplies the cache directory and the preference holder. clear is a suspend
 * function because the disk-cache step switches to the IO dispatcher.
 */
package app.birthday

import android.content.Context
import android.webkit.CookieManager
import androidx.compose.runtime.MutableState
import app.clearalldata.BaseMarker
import app.clearalldata.Cleared
import app.clearalldata.Clearing
import app.featureflags.SiteComponent
import app.logging.LogGlobals
import app.logging.LogSystem
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CacheClearer(
    private val storage: SiteComponent,
    private val context: Context,
    private val uiState: MutableState<BaseMarker>,
) {
    suspend fun clear() {
        // The branch is picked from the state's value at call time, so a Cleared state returns at
        // once with nothing touched.
        when (uiState.value) {
            is Cleared -> {}

            is Clearing -> {
                storage.clearAllDataModal.reset()

                // Clear internal cache directory
                val cacheDir: File = storage.settings.cacheDir
                if (cacheDir.exists() && cacheDir.isDirectory) {
                    // walkTopDown also visits the directory itself and its subdirectories, but
                    // only regular files are deleted, so the folder tree is left in place.
                    cacheDir.walkTopDown().forEach { file ->
                        if (file.isFile) {
                            try {
                                file.delete()
                            } catch (e: Exception) {
                                LogSystem.DEFAULT.warn(e, LogGlobals.label) { "Unable to delete file $file" }
                            }
                        }
                    }
                }

                // Clear all stored preferences
                val persistentNavigationManager = storage.dependencies
                val preferences = persistentNavigationManager.preferences

                val editor = preferences.edit()
                // Removals are only staged in the editor until commit or apply, so the key set
                // being iterated is not altered by the loop.
                val allKeys = preferences.all.keys
                for (key in allKeys) {
                    editor.remove(key)
                }

                // commit writes synchronously before returning, while apply queues the write and
                // returns at once.
                if (persistentNavigationManager.commitImmediately) {
                    editor.commit()
                } else {
                    editor.apply()
                }

                // Clear all cookies
                val cookieManager = CookieManager.getInstance()
                // A null callback means the result of the removal is not reported; flush then
                // persists the emptied cookie store.
                cookieManager.removeAllCookies(null)
                cookieManager.flush()

                // Clear image caches: memory on this thread, the rest on the IO dispatcher
                Glide.get(context).clearMemory()

                // Glide requires clearDiskCache off the main thread, and this function resumes on
                // the caller's dispatcher afterwards.
                withContext(Dispatchers.IO) {
                    Glide.get(context).clearDiskCache()
                }
            }
        }
    }
}
