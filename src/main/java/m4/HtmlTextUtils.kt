package m4

import android.text.SpannableString
import android.text.TextUtils
import com.dorsazo.bbw.bbw_mobile_application.common.contract.LinkClickListener
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils

/** The older app's text helpers ([StringUtils]) under the names the screens call them by. */
object HtmlTextUtils {

    fun fromHtml(text: String?): String = StringUtils.fromHtml(text)

    fun plainText(text: String?): String = StringUtils.fromHtml(text)

    fun formatText(text: String?): String = StringUtils.convertToNameFormat(text)

    fun formatPrice(price: Double): String = StringUtils.convertToPrice(price)

    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    fun isValidZip(zip: String?): Boolean = zip != null && StringUtils.isValidZipCode(zip)

    fun appendQueryParams(url: String, vararg parameters: String): String = StringUtils.getParameterisedUrl(url, *parameters)

    fun appendQuery(url: String, vararg parameters: String): String = StringUtils.getParameterisedUrl(url, *parameters)

    fun buildLinkedText(html: String, linkColor: Int, listener: LinkClickListener?, links: HashMap<String, String>?): SpannableString? =
        StringUtils.getClickableLinkFromText(html, linkColor, listener, links)

    fun createLinkedText(html: String, linkColor: Int, listener: LinkClickListener?, links: HashMap<String, String>?): SpannableString? =
        StringUtils.getClickableLinkFromText(html, linkColor, listener, links)

    fun buildLinkText(html: String, linkColor: Int, listener: LinkClickListener?, links: Map<String, String>?): SpannableString? =
        StringUtils.getClickableLinkFromText(html, linkColor, listener, links?.let { HashMap(it) })
}
