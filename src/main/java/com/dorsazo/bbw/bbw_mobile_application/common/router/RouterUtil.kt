/*
 * Starts app screens either by looking up a string key in a fixed map of activity classes or by
 * turning an action name into a platform intent. Every keyed public entry point goes through
 * launchActivity, which picks a context, resolves the class, copies extras, adds animation options
 * and back-stack flags, then chooses a plain start or a start for result. createAnimationOptions
 * is shared by the keyed path and the explicit-intent overload, and it also writes an extra into
 * the intent it is given. startImplicitActivity builds settings, view, dial, share and store
 * intents, wraps most of them in a chooser, and retries the store case with a web link.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.router

import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.account.ui.CreateAccountActivity
import com.dorsazo.bbw.bbw_mobile_application.account.ui.EmailNotificationActivity
import com.dorsazo.bbw.bbw_mobile_application.account.ui.ForgotPasswordActivity
import com.dorsazo.bbw.bbw_mobile_application.account.ui.LoginActivity
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.MemberStatusInfoActivity
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.MessageActivity
import com.dorsazo.bbw.bbw_mobile_application.common.ui.activities.VideoActivity
import com.dorsazo.bbw.bbw_mobile_application.dashboard.ui.DashboardActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.account.ui.MyAccountActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.deals.ui.DealDetailActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.HowRewardsWorkActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.WhyBalanceNegativeActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.more.ui.CustomerCareActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui.GeoPromptActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui.PushNotificationPromptActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.onboarding.ui.TermsAndConditionsActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.scan.ui.ScanActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.scan.ui.ScanErrorActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.ui.ProductDetailsActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.ui.BenefitsShowcaseActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.store.ui.StoreActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.store.ui.StoreDetailsActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui.EnterGiftCardActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.ui.GiftCardDetailsActivity
import com.dorsazo.bbw.bbw_mobile_application.feature.webview.ui.WebViewActivity
import com.dorsazo.bbw.bbw_mobile_application.wallet.ui.WalletOffersAndRewardsDetailsActivity

/**
 * The util contains the logic of navigation.
 */
object RouterUtil {

  /**
   * Filled once by populateActivityMap from init and only read afterwards; a key missing here
   * makes launchActivity throw, so each new keyed screen needs an entry.
   */
  private val activityClasses = HashMap<String, Class<out BaseActivity>>()

  /**
   * Flags 1 and 2 store a value under EXTRA_ANIMATION_FLAG in the intent and return custom
   * animations, flag 3 returns animations without the extra, and any other value returns null so
   * the default transition is used. The extra is written into the caller's intent, so this must
   * run before the intent is started.
   */
  private fun createAnimationOptions(intent: Intent, context: Context?, @ActivityAnimation animationFlag: Int): ActivityOptions? {
    when (animationFlag) {
      1 -> {
        intent.putExtra("EXTRA_ANIMATION_FLAG", 229)
        return ActivityOptions.makeCustomAnimation(context, R.anim.slide_left_in, R.anim.slide_left_out)
      }

      2 -> {
        intent.putExtra("EXTRA_ANIMATION_FLAG", 128)
        return ActivityOptions.makeCustomAnimation(context, R.anim.slide_up_in, R.anim.blank_animation)
      }

      3 -> {
        return ActivityOptions.makeCustomAnimation(context, R.anim.slide_right_in, R.anim.slide_right_out)
      }
    }
    return null
  }

  /**
   * Runs on first access to the object, so the map is full before any launch can read it.
   */
  init {
    populateActivityMap()
  }

  private fun populateActivityMap() {
    activityClasses["ACTIVITY_BENEFIT_SHOWCASE"] = BenefitsShowcaseActivity::class.java
    activityClasses["ACCOUNT_EXPIRY_INFO_SCREEN"] = MemberStatusInfoActivity::class.java
    activityClasses["ACTIVITY_LOGIN"] = LoginActivity::class.java
    activityClasses["ACTIVITY_CREATE_ACCOUNT"] = CreateAccountActivity::class.java
    activityClasses["ACTIVITY_FORGOT_PASSWORD"] = ForgotPasswordActivity::class.java
    activityClasses["ACTIVITY_MESSAGE"] = MessageActivity::class.java
    activityClasses["ACTIVITY_TERMS_AND_CONDITIONS"] = TermsAndConditionsActivity::class.java
    activityClasses["ACTIVITY_GEO_PROMPT"] = GeoPromptActivity::class.java
    activityClasses["ACTIVITY_PUSH_NOTIFICATION_PROMPT"] = PushNotificationPromptActivity::class.java
    activityClasses["ACTIVITY_EMAIL_NOTIFICATION"] = EmailNotificationActivity::class.java
    activityClasses["ACTIVITY_DASHBOARD"] = DashboardActivity::class.java
    activityClasses["ACTIVITY_MY_REWARDS"] = HowRewardsWorkActivity::class.java
    activityClasses["ACTIVITY_WHY_REWARDS_NEGATIVE"] = WhyBalanceNegativeActivity::class.java
    activityClasses["ACTIVITY_WEB_VIEW"] = WebViewActivity::class.java
    activityClasses["ACTIVITY_VIDEO"] = VideoActivity::class.java
    activityClasses["ACTIVITY_PRODUCT_DETAILS"] = ProductDetailsActivity::class.java
    activityClasses["ACTIVITY_SCAN"] = ScanActivity::class.java
    activityClasses["ACTIVITY_SCAN_ERROR"] = ScanErrorActivity::class.java
    activityClasses["ACTIVITY_OFFER_AND_REWARDS_DETAIL"] = WalletOffersAndRewardsDetailsActivity::class.java
    activityClasses["ACTIVITY_DEAL_DETAIL"] = DealDetailActivity::class.java
    activityClasses["ACTIVITY_GIFT_CARD"] = GiftCardDetailsActivity::class.java
    activityClasses["ACTIVITY_ENTER_GIFT_CARD"] = EnterGiftCardActivity::class.java
    activityClasses["ACTIVITY_STORE"] = StoreActivity::class.java
    activityClasses["ACTIVITY_STORE_DETAILS"] = StoreDetailsActivity::class.java
    activityClasses["ACTIVITY_CUSTOMER_CARE"] = CustomerCareActivity::class.java
    activityClasses["ACTIVITY_MY_ACCOUNT"] = MyAccountActivity::class.java
  }

  /**
   * All keyed launches go through here; requestCode 0 or less means no result is expected, and a
   * non-null fragment routes the result back to that fragment.
   */
  private fun launchActivity(
    context: Context?,
    fragment: Fragment?,
    key: String?,
    bundle: Bundle?,
    animationFlag: Int,
    requestCode: Int,
    clearBack: Boolean
  ) {
    // Throws IllegalArgumentException only when both are null; a fragment alone is enough.
    require(context != null || fragment != null) { "Context cannot be null" }

    // An explicit context wins; otherwise the fragment's host activity is used, which is null
    // while the fragment is detached.
    val ctx = context ?: fragment?.activity

    // The key is checked before the null-context check below, so an unknown or null key is logged
    // and thrown even when no launch could happen.
    val clazz = activityClasses[key] ?: run {
      val exception = IllegalArgumentException("No activity found for key $key. You must place your activity in the map.")
      AppPerformanceReporter.getInstance()?.logException(exception)
      throw exception
    }
    // A detached fragment with no context ends the call quietly with nothing started.
    ctx ?: return
    val intent = Intent(ctx, clazz)
    // Empty bundles are skipped, so the intent gets no extras at all rather than an empty set.
    bundle?.let {
      if (!it.isEmpty) {
        intent.putExtras(it)
      }
    }
    val options = createAnimationOptions(intent, ctx, animationFlag)

    // Clears the current task and starts the target in a new one, so back navigation cannot return
    // to earlier screens.
    if (clearBack) {
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    when {
      // The fragment branch comes first so a fragment caller receives onActivityResult itself
      // rather than its host activity.
      requestCode > 0 -> when {
        fragment != null -> when (options) {
          null -> fragment.startActivityForResult(intent, requestCode)
          else -> fragment.startActivityForResult(intent, requestCode, options.toBundle())
        }
        // A context that is not an Activity cannot start for result; the safe cast then yields
        // null and nothing is launched.
        options == null -> (ctx as? Activity)?.startActivityForResult(intent, requestCode)
        else -> (ctx as? Activity)?.startActivityForResult(intent, requestCode, options.toBundle())
      }
      // ctx is known non-null here because of the early return above.
      options == null -> ctx?.startActivity(intent)
      else -> ctx?.startActivity(intent, options.toBundle())
    }
  }

  /**
   * A utility for starting activity existed in hashmap, with optional bundle extras, animation and clear traversing back stack
   */
  @JvmStatic
  fun startActivity(
    context: Context,
    key: String?,
    bundle: Bundle?,
    @ActivityAnimation animationFlag: Int,
    clearBack: Boolean
  ) = launchActivity(context, null, key, bundle, animationFlag, 0, clearBack)

  /**
   * Starts a prebuilt intent, defaulting to animation flag 2; an unmatched flag passes a null
   * options bundle, which starts without custom animation.
   */
  @JvmStatic
  fun startActivity(
    context: Context,
    intent: Intent,
    @ActivityAnimation animationFlag: Int = 2
  ) {
    val options = createAnimationOptions(intent, context, animationFlag)
    context.startActivity(intent, options?.toBundle())
  }

  /**
   * A null context fails the require check in launchActivity, since no fragment is passed.
   */
  @JvmStatic
  fun startActivity(context: Context?, key: String, bundle: Bundle?, @ActivityAnimation animationFlag: Int) {
    launchActivity(context, null, key, bundle, animationFlag, 0, false)
  }

  /**
   * The activity acts as both context and result receiver; requestCode must be above 0 to get a
   * result.
   */
  @JvmStatic
  fun startActivityForResult(
    activity: Activity,
    key: String,
    bundle: Bundle?,
    @ActivityAnimation animationFlag: Int,
    requestCode: Int
  ) = launchActivity(activity, null, key, bundle, animationFlag, requestCode, false)

  /**
   * Passing null as context makes launchActivity use the fragment's activity, and a detached
   * fragment starts nothing.
   */
  @JvmStatic
  fun startActivityForResult(fragment: Fragment, key: String, bundle: Bundle?, @ActivityAnimation animationFlag: Int, requestCode: Int) {
    launchActivity(null, fragment, key, bundle, animationFlag, requestCode, false)
  }

  /**
   * Delegates with no data and no bundle, so only actions that need no URI or text fit this
   * overload.
   */
  @JvmStatic
  fun startImplicitActivity(context: Context, action: String, clearBack: Boolean) {
    startImplicitActivity(context, action, null, null, clearBack)
  }

  @JvmStatic
  fun startImplicitActivity(context: Context, action: String?, data: String?, clearBack: Boolean) {
    startImplicitActivity(context, action, data, null, clearBack)
  }

  @JvmStatic
  fun startImplicitActivity(context: Context, action: String?, data: String?, bundle: Bundle?, clearBack: Boolean) {
    // A null or empty action returns without starting anything.
    if (TextUtils.isEmpty(action)) {
      return
    }
    // A var because most branches replace it with a chooser wrapping the intent built so far.
    var intent = Intent()
    var fallbackLink: String? = null

    // Extras are added before any chooser wrapping, so they travel on the inner target intent.
    bundle?.let { intent.putExtras(it) }

    // Any action name not listed matches no branch, so the intent is started with no action or
    // data set.
    action?.let { when (it) {
      "ACTION_SETTINGS" -> intent.action = Settings.ACTION_SETTINGS
      "ACTION_SECURITY_SETTINGS" -> intent.action = Settings.ACTION_SECURITY_SETTINGS
      "ACTION_AIRPLANE_MODE" -> intent.action = Settings.ACTION_AIRPLANE_MODE_SETTINGS
      "ACTION_VIEW" -> {
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(data)
        // Wrapping in a chooser shows an app picker for each call instead of using a remembered
        // default.
        intent = Intent.createChooser(intent, context.getString(R.string.share_via_intent_header))
      }
      "ACTION_DIAL" -> {
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse(data)
        intent = Intent.createChooser(intent, context.getString(R.string.dial_with_header))
      }
      "ACTION_SHARE" -> {
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, data)
        val path = if (TextUtils.isEmpty(data)) "null" else data
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(path))
        // The chooser carries the plain-text send intent, and EXTRA_INITIAL_INTENTS adds the view
        // intent as an extra choice in the same list.
        intent = Intent.createChooser(intent, "Share")
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(viewIntent))
      }
      "ACTION_SEND" -> {
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, data)
        intent.type = "text/plain"
        intent = Intent.createChooser(intent, context.getString(R.string.share_via_intent_header))
      }
      "ACTION_SENDTO" -> {
        intent.action = Intent.ACTION_SENDTO
        intent.data = Uri.parse(data)
        intent = Intent.createChooser(intent, context.getString(R.string.open_with_intent_header))
      }
      "ACTION_APP_SETTINGS" -> {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package URI points the settings screen at this app's own details page.
        intent.data = Uri.parse("package:" + context.packageName)
      }
      "ACTION_MARKET" -> {
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("market://details?id=" + context.packageName)
        // Only this branch sets a fallback, so only store links get a retry when no app handles
        // them.
        fallbackLink = "https://play.google.com/store/apps/details?id=" + context.packageName
      }
    } }

    if (clearBack) {
      // Assigning replaces any flags already on the intent with NEW_TASK alone.
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    try {
      context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      // No app handles the intent; retry with the web link if there is one
      AppPerformanceReporter.getInstance()?.logException(e)
      // The retry reuses the same intent with its data swapped for the web link; it is outside the
      // try block, so a second ActivityNotFoundException reaches the caller.
      if (fallbackLink != null) {
        intent.data = Uri.parse(fallbackLink)
        context.startActivity(intent)
      }
    }
  }
}
