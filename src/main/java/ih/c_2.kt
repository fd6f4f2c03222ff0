package ih

import io.branch.referral.Branch
import io.branch.referral.BranchError
import org.json.JSONObject

/** Hands Branch's session result (the referring parameters, or an error) on to [callback]. */
class c_2(
    private val callback: (Any?, Any?) -> Unit,
    @JvmField val case: Int,
) : Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        callback(referringParams, error)
    }
}
