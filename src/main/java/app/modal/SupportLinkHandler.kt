/*
 * Function object for a support modal that works in one of two modes. With kind 0 it returns
 * multi-line contact text. With any other kind it takes an action string, then either passes a
 * phone number to owner.settingsHelper.t or opens a web page and dismisses a slot. All its data
 * comes from owner: the app config in dependencyState, the web links in dataSource and the slot
 * store in slotConfig.
 */
package app.modal

import app.checkout2.CheckoutComponent2
import app.component.base.LocalizedString
import app.config3.AppConfig
import app.config3.WebHooks
import app.root.WebViewRoot
import app.strings.LocalizedStringModel

// Kind 0 builds the support contact text; any other kind handles a support link click
class SupportLinkHandler(
    private val owner: CheckoutComponent2,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Kind 0 returns before the action switch; every other kind needs a String input and returns
     * Unit, doing nothing for unmatched strings.
     */
    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
              val strings = input as LocalizedStringModel
              // Parts are joined with a space and a newline, so every line but the last ends with
              // a space; the casts throw ClassCastException if dependencyState is not an
              // AppConfig.
              return strings.supportHoursText((owner.dependencyState as AppConfig).appLabelConfig.supportHours) +
                  " \n" +
                  strings.supportPhoneText((owner.dependencyState as AppConfig).appLabelConfig.supportNumber) +
                  " \n" +
                  strings.supportNoteText()
            }
        }
        when (input as String) {
            "bbwNumber" -> {
              val supportNumber = (owner.dependencyState as AppConfig).appLabelConfig.supportNumber

              // An empty configured number falls back to a fixed literal, and in both cases dashes
              // are stripped, so a number such as 1-234-567 is passed on as 1234567.
              if (supportNumber.isEmpty()) {
                owner.settingsHelper.t(
                    "1-800-555-0100".replace("-", ""),
                )
              } else {
                owner.settingsHelper.t(
                    supportNumber.replace("-", ""),
                )
              }
            }

            "contactUs" -> {
              // The contact page URL is read from dataSource, which must be a WebHooks.
              val supportUrl = (owner.dataSource as WebHooks).howRewardsWorkContactUs
              // Navigation comes first, and only afterwards does the CONTACT_US slot entry get
              // isActive set to false.
              owner.navigateTo(
                  WebViewRoot(
                    url = supportUrl,
                    title = (LocalizedString { contactUs_ModalHeaderText }),
                    analyticsName = "contact us",
                    analyticsIntent = "web",
                  ),
              )

              // Dismiss the components
              owner.slotConfig.update(
                  ForegroundImageAdapter.CONTACT_US,
                  { copy(isActive = false) },
              )
            }

            "privacyPolicy" -> {
              // Same sequence as contactUs, with the privacy policy URL and the PRIVACY_POLICY
              // slot key.
              owner.navigateTo(
                  WebViewRoot(
                    url = (owner.dataSource as WebHooks).privacyPolicy,
                    title = (LocalizedString { privacyPolicy_ModalHeaderText }),
                    analyticsName = "privacy policy",
                    analyticsIntent = "web",
                  ),
              )

              // Dismiss the components
              owner.slotConfig.update(
                  ForegroundImageAdapter.PRIVACY_POLICY,
                  { copy(isActive = false) },
              )
            }
        }
        return Unit
    }
}
