package Dk

import android.app.Activity
import android.net.Uri
import io.branch.referral.Branch

/**
 * Branch's session start for an activity: the callback ([c]) and the link data ([d]) are set
 * before [q] starts the session.
 */
class b_2 private constructor(private val activity: Activity) {
    @JvmField
    var c: Branch.BranchReferralInitListener? = null

    @JvmField
    var d: Uri? = null

    fun q() {
        // As the SDK's own session start: without its instance (made from the app's Branch key, which
        // the build does not ship) no session starts.
        if (Branch.getInstance() == null) return
        val builder = Branch.sessionBuilder(activity)
        c?.let { builder.withCallback(it) }
        d?.let { builder.withData(it) }
        builder.init()
    }

    companion object {
        @JvmStatic
        fun j(activity: Activity): b_2 = b_2(activity)
    }
}
