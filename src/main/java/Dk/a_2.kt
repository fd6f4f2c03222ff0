package Dk

import io.branch.referral.PrefHelper

/** Branch's debug log. */
object a_2 {
    @JvmStatic
    fun g(message: String) = PrefHelper.Debug(message)
}
