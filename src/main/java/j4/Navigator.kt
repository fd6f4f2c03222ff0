package j4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorsazo.bbw.bbw_mobile_application.common.router.RouterUtil

/**
 * The older app's router, [RouterUtil], under the names its screens call it by: a screen key with
 * extras, an animation flag and whether to clear the back stack; a system action with its data; or
 * an intent whose extras go to the keyed screen.
 */
object Navigator {

    @JvmStatic
    fun navigate(context: Context, key: String, bundle: Bundle?, animationFlag: Int, clearBack: Boolean = false) =
        RouterUtil.startActivity(context, key, bundle, animationFlag, clearBack)

    @JvmStatic
    fun navigate(context: Context, key: String, intent: Intent, animationFlag: Int) =
        launch(context, key, intent, animationFlag)

    @JvmStatic
    fun navigate(context: Context, action: String, data: String?, clearBack: Boolean) =
        RouterUtil.startImplicitActivity(context, action, data, clearBack)

    @JvmStatic
    fun navigateTo(context: Context, key: String, bundle: Bundle?, animationFlag: Int, clearBack: Boolean = false) =
        navigate(context, key, bundle, animationFlag, clearBack)

    @JvmStatic
    fun navigateTo(context: Context, key: String, intent: Intent, animationFlag: Int) =
        launch(context, key, intent, animationFlag)

    @JvmStatic
    fun startActivity(context: Context, key: String, bundle: Bundle?, animationFlag: Int) =
        RouterUtil.startActivity(context, key, bundle, animationFlag)

    @JvmStatic
    fun launch(context: Context, intent: Intent) = RouterUtil.startActivity(context, intent)

    @JvmStatic
    fun launch(context: Context, key: String, intent: Intent, animationFlag: Int) =
        RouterUtil.startActivity(context, key, intent.extras, animationFlag, false)

    @JvmStatic
    fun open(activity: Activity, key: String, bundle: Bundle?, animationFlag: Int, requestCode: Int) =
        RouterUtil.startActivityForResult(activity, key, bundle, animationFlag, requestCode)

    @JvmStatic
    fun startExternalActivity(context: Context, action: String, data: String?, clearBack: Boolean) =
        RouterUtil.startImplicitActivity(context, action, data, clearBack)

    @JvmStatic
    fun openExternal(context: Context, action: String, data: String?, clearBack: Boolean) =
        RouterUtil.startImplicitActivity(context, action, data, clearBack)

    @JvmStatic
    fun openAction(context: Context, action: String, data: String?, clearBack: Boolean) =
        RouterUtil.startImplicitActivity(context, action, data, clearBack)

    @JvmStatic
    fun openSystemAction(context: Context, action: String, data: String?, clearBack: Boolean) =
        RouterUtil.startImplicitActivity(context, action, data, clearBack)

    // The screens that call these read no result back, so they start the screen plainly.
    @JvmStatic
    fun startForResult(context: Context, key: String, bundle: Bundle?, animationFlag: Int) =
        RouterUtil.startActivity(context, key, bundle, animationFlag)

    @JvmStatic
    fun navigateForResult(context: Context, key: String, bundle: Bundle?, animationFlag: Int) =
        RouterUtil.startActivity(context, key, bundle, animationFlag)

    @JvmStatic
    fun startWithExtra(context: Context, key: String, bundle: Bundle?, animationFlag: Int) =
        RouterUtil.startActivity(context, key, bundle, animationFlag)

    @JvmStatic
    fun startClearing(context: Context, key: String, bundle: Bundle?, animationFlag: Int, clearBack: Boolean) =
        RouterUtil.startActivity(context, key, bundle, animationFlag, clearBack)

    @JvmStatic
    fun navigateClearingStack(context: Context, key: String, bundle: Bundle?, animationFlag: Int, clearBack: Boolean) =
        RouterUtil.startActivity(context, key, bundle, animationFlag, clearBack)

    @JvmStatic
    fun openScreen(context: Context, key: String, bundle: Bundle?, animationFlag: Int, clearBack: Boolean) =
        RouterUtil.startActivity(context, key, bundle, animationFlag, clearBack)

    @JvmStatic
    fun navigateToWithFlag(context: Context, key: String, bundle: Bundle?, animationFlag: Int, clearBack: Boolean) =
        RouterUtil.startActivity(context, key, bundle, animationFlag, clearBack)

    @JvmStatic
    fun relaunch(context: Context, key: String, bundle: Bundle?, animationFlag: Int, clearBack: Boolean) =
        RouterUtil.startActivity(context, key, bundle, animationFlag, clearBack)
}
