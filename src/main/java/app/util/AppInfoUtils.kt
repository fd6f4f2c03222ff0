/*
 * Holds small helpers. One draws a full-width, pill-shaped Compose surface that runs a callback
 * when tapped. One turns a Gson object into a Datadog BinaryImage and rethrows read failures as
 * JsonParseException. The rest read activity or application metadata through the package manager
 * of the UAirship application context, returning null instead of throwing, and
 * isLocalStorageEnabled reads one boolean flag from that application metadata.
 */
package app.util

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import colors.ColorTokens
import com.urbanairship.UAirship
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import palette.AppColors
import com.datadog.android.rum.model.ErrorEvent.BinaryImage
import widgets.ButtonContentSingletons

@Composable
fun ClickableButton(onClick: () -> Unit) {
    androidx.compose.material3.Surface(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth(1f)
            .wrapContentHeight(Alignment.CenterVertically),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(100),
        color = ColorTokens.colorOf(AppColors.Gray00.token),
        content = ButtonContentSingletons.content
    )

}

fun JsonObject.parseBinaryImage(): BinaryImage {
    try {
        // uuid, name and is_system are required: a missing key makes get return null, the
        // dereference throws NullPointerException, and the catch below rethrows it as
        // JsonParseException.
        val uuid =  get("uuid").asString
        val name =  get("name").asString
        val isSystem =  get("is_system").asBoolean
        // The last three fields are optional: the safe call leaves them null when the key is
        // absent.
        val loadAddress =  get("load_address")?.asString
        val maxAddress =  get("max_address")?.asString
        val arch =  get("arch")?.asString
        return BinaryImage(uuid, name, isSystem, loadAddress, maxAddress, arch)
    } catch (ex: java.lang.IllegalStateException) {
        throw JsonParseException("Unable to parse json into type BinaryImage", ex)
    } catch (ex: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type BinaryImage", ex)
    } catch (ex: java.lang.NullPointerException) {
        throw JsonParseException("Unable to parse json into type BinaryImage", ex)
    }
}

fun getActivityInfo(activityClass: Class<*>): ActivityInfo? {
    // getCanonicalName is null for anonymous and local classes, and ComponentName needs a class
    // name, so such classes yield null.
    if (activityClass.getCanonicalName() == null) return null
    val activityName = ComponentName(UAirship.getPackageName(), activityClass.getCanonicalName())
    try {
        // GET_META_DATA is needed so the returned info has its metaData bundle filled. Any
        // exception, such as the activity not being declared in the manifest, gives null.
        val result = UAirship.getApplicationContext().packageManager.getActivityInfo(activityName, PackageManager.GET_META_DATA)
        return result
    } catch (exception: Exception) {
        return null
    }
}

fun getApplicationInfo(): ApplicationInfo? {
    try {
        // Same lookup for the whole application; its metaData bundle is what isLocalStorageEnabled
        // reads.
        val result = UAirship.getApplicationContext().packageManager.getApplicationInfo(UAirship.getPackageName(), PackageManager.GET_META_DATA)
        return result
    } catch (exception: Exception) {
        return null
    }
}

/**
 * Gives false when the application info is unavailable, it has no metaData, or the key is absent.
 */
fun isLocalStorageEnabled() = getApplicationInfo()?.metaData?.getBoolean("com.urbanairship.webview.ENABLE_LOCAL_STORAGE", false) ?: false
