package jh

import android.app.Activity
import io.branch.referral.Branch
import org.json.JSONObject
import registry.ApplicationRegistry

/**
 * The deep-link SDK under the names the splash screen calls: each member hands on to Branch
 * (io.branch.referral). The instance is made from the registered application when none exists yet.
 */
class b_2 private constructor(private val branch: Branch) {

    /** Retry count. */
    fun K0(count: Int) = branch.setRetryCount(count)

    /** Network timeout in milliseconds. */
    fun G0(timeout: Int) = branch.setNetworkTimeout(timeout)

    /** The parameters of the latest session's link. */
    fun S(): JSONObject = branch.latestReferringParams ?: JSONObject()

    /** The session's init listener: referring parameters and the error, if any. */
    fun interface g_2 : Branch.BranchReferralInitListener

    /** Builds one session start for an activity. */
    class Session internal constructor(private val builder: Branch.InitSessionBuilder) {
        fun c(listener: g_2): Session = also { builder.withCallback(listener) }
        fun a() = builder.init()
        fun b() = builder.reInit()
    }

    companion object {
        /** The session is started by the app itself (not when the first activity starts). */
        fun A(delayed: Boolean) = Branch.expectDelayedSessionInitialization(delayed)

        fun R(): b_2 = b_2(Branch.getInstance() ?: Branch.getAutoInstance(ApplicationRegistry.application!!))

        fun A0(activity: Activity): Session {
            R()
            return Session(Branch.sessionBuilder(activity))
        }
    }
}
