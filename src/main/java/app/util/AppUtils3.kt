/*
 * Static helpers for index checks with messages built by lenientFormat, for parsing Connectivity
 * from JSON, and for loading Lottie compositions. fetchCachedComposition finds a CompositionTask
 * in AssetStore or CompositionTaskCache, or builds a new one from a LottieCacheLoader. The default
 * placeholder cache key is turned into a key tied to the resource and the night mode.
 * loadLottieComposition suspends on that task, then loads image and font assets on the IO
 * dispatcher. rememberFonts calls the same fetch from Compose, keyed by spec, and exposes
 * FontFamilies through remembered state.
 */
package app.util

import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.composition.CompositionSpec
import app.composition.ContinuationListener
import app.composition.FontAssetsLoader
import app.composition.FontFamilies
import app.composition.FontFamiliesLoadConfig
import app.composition.FontLoadConfig
import app.composition.ImageAssetsLoader
import app.gesture.ContentLambda
import app.ui.root.HttpStatusException
import cache.AssetStore
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import common.Assertions
import dispatch.CameraUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import lottie.AnimationComposition
import lottie.CompositionTask
import lottie.CompositionTaskCache
import lottie.LottieCacheLoader
import lottie.LottieTaskListener
import model.ConnectionTypes
import model.Connectivity
import model.NetworkInterface
import ui.gesture.ContentTransition
import ui.gesture.DefaultContent
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

object AppUtils3 {
    /**
     * Builds the message for a position outside 0..size, such as (5, 3, "index") giving "index (5)
     * must not be greater than size (3)". The index is checked first, so a negative index is
     * reported even when size is also negative. A negative size with a non-negative index throws
     * IllegalArgumentException instead of returning a message.
     */
    @JvmStatic
    fun badPositionIndex(index: Int, size: Int, desc: String): String {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, index)
        } else if (size < 0) {
            throw IllegalArgumentException(Assertions.concat(size, "negative size: "))
        } else {
            return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }

    /**
     * Valid element indexes are 0 until size, so index == size fails here while checkPositionIndex
     * accepts it. For example, (3, 3) throws with "index (3) must be less than size (3)".
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            val message: String
            if (index < 0) {
                message = lenientFormat("%s (%s) must not be negative", "index", index)
            } else if (size < 0) {
                // Only reached when index >= size with a negative size, such as (0, -1), which
                // gives IllegalArgumentException rather than an index exception.
                throw IllegalArgumentException(Assertions.concat(size, "negative size: "))
            } else {
                message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
            }

            throw IndexOutOfBoundsException(message)
        }
    }

    @JvmStatic
    fun checkNotNull(reference: Any?, errorMessage: String?) {
        if (reference == null) {
            throw NullPointerException(errorMessage)
        }
    }

    /**
     * A position index may equal size, meaning the slot after the last element, so (3, 3) passes
     * and (4, 3) throws.
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
        }
    }

    /**
     * Accepts 0 <= start <= end <= size, so empty ranges such as (2, 2, 5) pass.
     */
    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // The message reports the first broken bound: a bad start, then an end that is in
            // range but below start, then an out-of-range end. For example, (4, 2, 5) gives "end
            // index (2) must not be less than start index (4)".
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size)
                    badPositionIndex(start, size, "start index")
                else if (end >= 0 && end <= size)
                    lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                else
                    badPositionIndex(end, size, "end index")
            )
        }
    }

    /**
     * Gets its task from fetchCachedComposition, so callers with the same key may receive the same
     * task. Image assets are loaded once it completes, then font assets, each only when the
     * composition lists any.
     */
    @JvmStatic
    suspend fun loadLottieComposition(
        context: Context,
        spec: CompositionSpec?,
        imagesBasePath: String?,
        fontsBasePath: String?,
        fontsExtension: String?,
        cacheKey: String?
    ): AnimationComposition {
        val task = fetchCachedComposition(context, spec, cacheKey)
        // Waits until the task reports either a composition or a failure
        val composition = suspendCancellableCoroutine<AnimationComposition> { continuation ->
            task.addListener(ContinuationListener(continuation, 0))
            // The two listeners differ only in their last argument; one is registered for success
            // and the other for failure.
            task.addFailureListener(ContinuationListener(continuation, 1))
        }
        if (!composition.images.isEmpty()) {
            // Runs on Dispatchers.IO, and font loading starts only after image loading returns.
            withContext(Dispatchers.IO, ImageAssetsLoader(composition, context, imagesBasePath, null))
        }
        if (!composition.fonts.isEmpty()) {
            withContext(Dispatchers.IO, FontAssetsLoader(composition, context, fontsBasePath, fontsExtension, null))
        }
        return composition
    }

    @JvmStatic
    @JvmName(name = "createDefaultContent")
    fun createDefaultContent(): ContentTransition {
        val content = ContentLambda(DefaultContent(0.0f), true, -1065144880)
        // Wraps the default content in a ContentTransition that uses a default tween animation
        // spec.
        return ContentTransition(0, tween(), content)
    }

    /**
     * Requires a "status" string, while "interfaces", "effective_type" and "cellular" are
     * optional. Each text value must match a known JSON value exactly, or the lookup throws.
     */
    @JvmStatic
    fun parseConnectivity(jsonObject: JsonObject): Connectivity {
        try {
            val statusText: String = jsonObject.get("status").asString
            // An unknown status text makes first throw NoSuchElementException, which the catch
            // clauses below wrap.
            val status = CameraUtils.ordinals(3).first { ConnectionTypes.statusJsonValue(it) == statusText }

            val interfacesElement = jsonObject.get("interfaces")
            // A missing key leaves interfaces null, while an empty array yields an empty list.
            var interfaces: ArrayList<NetworkInterface>? = null
            if (interfacesElement != null) {
                val elements = interfacesElement.asJsonArray
                interfaces = ArrayList(elements.size())
                for (element in elements) {
                    val name: String = element.asString
                    // An unknown interface name throws NoSuchElementException, which rejects the
                    // whole object instead of skipping that entry.
                    interfaces.add(NetworkInterface.values().first { it.jsonValue == name })
                }
            }

            // 0 stands for a missing effective type
            var effectiveType = 0
            val effectiveTypeText = jsonObject.get("effective_type")?.asString
            if (effectiveTypeText != null) {
                effectiveType = CameraUtils.ordinals(4).first {
                    ConnectionTypes.effectiveTypeJsonValue(it) == effectiveTypeText
                }
            }

            val cellularElement = jsonObject.get("cellular")
            val cellular = if (cellularElement != null) {
                DialogAndDatabaseHelpers.parseCellular(cellularElement.asJsonObject)
            } else {
                null
            }

            return Connectivity(status, interfaces, effectiveType, cellular)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Connectivity", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Connectivity", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Connectivity", e)
        } catch (e: NoSuchElementException) {
            throw JsonParseException("Unable to parse json into type Connectivity", e)
        }
    }

    /**
     * Prefers a task from CompositionTaskCache, then one wrapping a finished composition from
     * AssetStore, then a new task backed by LottieCacheLoader. A null key skips both caches and
     * always yields a new task. A null spec throws HttpStatusException.
     */
    @JvmStatic
    fun fetchCachedComposition(
        context: Context,
        spec: CompositionSpec?,
        cacheKey: String?
    ): CompositionTask<AnimationComposition> {
        if (spec == null) {
            throw HttpStatusException(20)
        }
        val resId = spec.resId
        var key = cacheKey
        if (cacheKey == "__LottieInternalDefaultCacheKey__") {
            // The default key depends on the resource and the current night mode
            val mode = if ((context.resources.configuration.uiMode and 0x30) == 32) "_night_" else "_day_"
            key = "rawRes" + mode + resId
        }

        val loader = LottieCacheLoader(WeakReference(context), context.applicationContext, resId, key, 0)
        var task: CompositionTask<AnimationComposition>? = null
        val cached = if (key == null) null else AssetStore.instance.get(key)
        if (cached != null) {
            task = CompositionTask(cached)
        }

        val taskCache = CompositionTaskCache.taskCache
        if (key != null && taskCache.containsKey(key)) {
            task = taskCache[key]
        }

        if (task == null) {
            task = CompositionTask(loader)
            if (key != null) {
                // Both listeners share completed, and the new task is stored in taskCache only if
                // completed is still false after both are registered.
                val completed = AtomicBoolean(false)
                task.addListener(LottieTaskListener(key, completed, 0))
                task.addFailureListener(LottieTaskListener(key, completed, 1))
                if (!completed.get()) {
                    taskCache[key] = task
                    // The change notification is sent only when the cache holds exactly one entry
                    // after this insert.
                    if (taskCache.size == 1) {
                        CompositionTaskCache.notifyTaskCacheChanged()
                    }
                }
            }
        }

        return task
    }

    /**
     * Returns FontFamilies that start empty and reset whenever spec changes. resultState is passed
     * to the LaunchedEffect, which looks up fonts under "fonts/" with the ".ttf" extension.
     */
    @JvmStatic
    @Composable
    fun rememberFonts(spec: CompositionSpec?): FontFamilies {
        val fontLoadConfig = FontLoadConfig(3, null, 0)
        val context = LocalContext.current
        val resultState = remember(spec) { mutableStateOf(FontFamilies()) }
        // Starts or reuses the fetch during composition, once per spec; the returned task is not
        // kept here.
        remember(spec, "__LottieInternalDefaultCacheKey__") {
            fetchCachedComposition(context, spec, "__LottieInternalDefaultCacheKey__")
        }
        LaunchedEffect(
            spec,
            "__LottieInternalDefaultCacheKey__",
            FontFamiliesLoadConfig(
                fontLoadConfig,
                context,
                spec,
                null,
                "fonts/",
                ".ttf",
                "__LottieInternalDefaultCacheKey__",
                resultState,
                null
            )
        )
        return resultState.value
    }
}
