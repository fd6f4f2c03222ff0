package app.modal

import app.component.base.ContextHolder
import app.strings.AppStrings
import rewards.RewardsLink

/**
 * The title of the web page that a rewards link opens, in the app's language; [kind] is the number the
 * callers build it with (18: a link of the page on how the rewards work).
 */
class LinkResolver(val link: RewardsLink, val kind: Int) : (ContextHolder) -> String {
    override fun invoke(holder: ContextHolder): String = when (link) {
        RewardsLink.FAQ -> AppStrings.current.faqLabel()
        RewardsLink.CONTACT -> AppStrings.current.contactUs()
        RewardsLink.TERMS -> AppStrings.current.termsAndConditions()
    }
}
