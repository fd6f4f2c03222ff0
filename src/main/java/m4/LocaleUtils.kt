package m4

import android.content.Context
import android.os.Bundle
import com.dorsazo.bbw.bbw_mobile_application.common.utils.AppUtils
import java.util.Locale

/**
 * The older app's locale, web-address and message helpers ([AppUtils]) under the names the screens call them by:
 * addresses on the shop site of the saved environment, and the message screen's bundles.
 */
object LocaleUtils {

    fun getLocale(): Locale = AppUtils.appLocale

    fun getLocale(context: Context): Locale = util.LocaleUtils.getLocale(context)

    /** The app locale's code ("en_US"), as the shop site's addresses take it. */
    fun getLocaleCode(context: Context): String = getLocale(context).toString()

    fun currentLocale(): Locale = AppUtils.appLocale

    fun getAppLocale(): Locale = AppUtils.appLocale

    fun getShopUrl(context: Context): String = AppUtils.getEnvUrl(context)

    fun getBaseUrl(context: Context): String = AppUtils.getEnvUrl(context)

    fun buildUrl(context: Context, path: String): String = AppUtils.combinedEnvUrlWithRelativePath(context, path)

    fun getLocalizedPath(context: Context, path: String): String = AppUtils.combinedEnvUrlWithRelativePath(context, path)

    fun getAbsoluteUrl(context: Context, path: String): String = AppUtils.combinedEnvUrlWithRelativePath(context, path)

    fun toAbsoluteUrl(context: Context, path: String): String = AppUtils.combinedEnvUrlWithRelativePath(context, path)

    fun localizeUrl(context: Context, path: String): String = AppUtils.combinedEnvUrlWithRelativePath(context, path)

    fun openAppSettings(context: Context) = AppUtils.launchAppNotificationSettings(context)

    /** Whether the app's navigation has the shop tab, so shop links open inside the app. */
    fun isHBIRegion(context: Context): Boolean = AppUtils.isContainShopNavigation(context)

    fun noConnectionMessage(context: Context): Bundle = AppUtils.getForgotPWNoInternetBundle(context)

    fun passwordResetSentMessage(context: Context): Bundle = AppUtils.getForgotPasswordSuccessBundle(context)

    fun messageBundle(context: Context): Bundle = AppUtils.getNoInternetBundle(context)

    fun errorBundle(context: Context): Bundle = AppUtils.getCreateAccountErrorLoadingBundle(context)
}
