/*
 * Stateless helpers that turn raw strings into display text: price formatting, name and title
 * casing, HTML parsing into plain or styled text, and spans for underlines, fonts and tappable
 * links. Validation checks cover emails and zip codes. getParameterisedUrl appends query
 * parameters to a URL and returns the input unchanged on any parse failure. The two number formats
 * and the email pattern are built once and shared by every call; no other state is kept between
 * calls.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.utils

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.common.contract.LinkClickListener
import com.dorsazo.bbw.bbw_mobile_application.common.performance.AppPerformanceReporter
import com.alvenia.libs.formui.utils.LBACustomSpanTypeFace
import java.net.URI
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.regex.Pattern

object StringUtils {

    /**
     * Always two decimals, e.g. 3.5 gives "3.50" and 12 gives "12.00"; the decimal separator
     * follows the default locale.
     */
    private val currencyFormat: NumberFormat = DecimalFormat("#0.00")
    /**
     * No decimals, and DecimalFormat rounds half-even by default, so 2.5 gives "2" and 3.5 gives
     * "4".
     */
    private val currencyFormatNoDecimal: NumberFormat = DecimalFormat("#0")
    private val emailPattern = Pattern.compile("(?=^.{6,256}$)(^[a-zA-Z0-9_\\.-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$)")

    /**
     * Removes all whitespace and inserts a hyphen after every group of four characters.
     */
    @JvmStatic
    fun addHyphenToString(inputString: String) = inputString.replace("\\s+".toRegex(), "").replace("(.{4})(?!$)".toRegex(), "$1-")

    @JvmStatic
    fun addUnderlineOnString(content: String): SpannableString? {
        // Empty input yields null rather than an empty span, so callers must handle null.
        if (content.isEmpty()) {
            return null
        }
        val mSpannableString = SpannableString(content)
        // The underline covers every character of the content.
        mSpannableString.setSpan(UnderlineSpan(), 0, content.length, 0)
        return mSpannableString
    }

    /**
     * Helper method to return the string with the first character in upper case
     * and the rest in lower case.
     * "sam" --> "Sam"
     *
     * @param str
     * @return string with the first letter capital.
     */
    @JvmStatic
    fun convertToNameFormat(str: String?): String =
            if (str.isNullOrEmpty()) {
                ""
            } else str[0].uppercaseChar().toString() + str.substring(1).lowercase(AppUtils.appLocale)

    @JvmStatic
    fun convertToPrice(price: Double): String {
        // Uses the shared two-decimal format, so 0.5 becomes "0.50".
        return currencyFormat.format(price)
    }

    /**
     * Not annotated with JvmStatic, so Java callers reach it through StringUtils.INSTANCE.
     */
    fun convertToPriceNoDecimal(price: Double): String {
        return currencyFormatNoDecimal.format(price)
    }

    @JvmStatic
    fun fromHtml(text: String?): String =
            if (text.isNullOrEmpty()) {
                ""
            } else {
                // Legacy mode parses the markup, then toString() drops all spans and keeps only
                // the visible text, e.g. "<b>Hi</b>" becomes "Hi".
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString()
            }

    @JvmStatic
    fun getClickableLinkFromText(html: String, linkColor: Int, linkClickListener: LinkClickListener?, linksMap: HashMap<String, String>?): SpannableString? {

        // Returns null, not unstyled text, when there is no text or no link to mark.
        if (html.isEmpty() || linksMap == null || linksMap.isEmpty()) {
            return null
        }

        val spannableString = SpannableString(html)
        // Each key is the visible link text and each value is the URL used when that text is
        // tapped.
        linksMap.forEach { (link, url) ->
            val startPos = html.indexOf(link)
            // indexOf finds only the first occurrence, so repeated link text is marked once; link
            // text absent from html (-1) is skipped.
            if (startPos < 0) return@forEach
            val endPos = startPos + link.length

            // With a listener, a tap goes to onLinkClicked with the mapped URL; without one,
            // URLSpan hands the URL to the system to open.
            if (linkClickListener != null) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        linkClickListener.onLinkClicked(url)
                    }
                }
                spannableString.setSpan(clickableSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannableString.setSpan(URLSpan(url), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The colour is applied in both branches, over the same range as the click span.
            spannableString.setSpan(ForegroundColorSpan(linkColor), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannableString
    }

    /**
     * Turns line breaks (real and escaped) into HTML line breaks and parses the text as HTML.
     *
     * @param html Description to process
     * @return The parsed text, or null if the input is null or empty
     */
    @JvmStatic
    fun getHtml(html: String?): Spanned? = if (html.isNullOrEmpty()) {
        null
    } else {
        // Real line breaks are replaced first, then the two-character sequence of backslash and n,
        // so both forms render as HTML breaks.
        Html.fromHtml(html.replace("(\r\n|\n)".toRegex(), "<br />").replace("\\\\n".toRegex(), "<br />"), Html.FROM_HTML_MODE_LEGACY)
    }

    /*
     * Http parameter on a url
     *
     * @return a new url with passed parameter, or the original url on failure
     */
    @JvmStatic
    fun getParameterisedUrl(urlString: String, vararg coreMetricParameter: String): String {
        return try {
            val uri = URI(urlString)

            // uri.query is the decoded query, or null when the URL has none; the five-argument
            // constructor below re-quotes characters that are illegal in a URI.
            var oldQuery = uri.query
            if (!isEmpty(oldQuery)) {
                // if the passed url query is not empty then add & to the query
                // so that query can be appended
                oldQuery = "$oldQuery&"
            }

            // Puts an & between parameters but not before the first one, since the existing query
            // already ends in &.
            var isAddAmp = false
            val builder = StringBuilder()
            coreMetricParameter.forEach {
                if (isAddAmp) {
                    builder.append("&")
                }
                isAddAmp = true
                builder.append(it)
            }

            if (!isEmpty(oldQuery)) {
                oldQuery += builder.toString()
            } else {
                oldQuery = builder.toString()
            }

            val newURI = URI(uri.scheme, uri.authority, uri.path, oldQuery,
                    uri.fragment)
            newURI.toString()

        } catch (e: Exception) {
            // The exception is reported and printed, and the caller still receives a usable URL.
            AppPerformanceReporter.getInstance().logException(e)
            e.printStackTrace()
            urlString
        }
    }

    @JvmStatic
    fun getSpannableStringValue(context: Context, str: String, fontType: Int): SpannableString {
        val spannableString = SpannableString(str)

        // Both branches load the same regular font, so every fontType yields it.
        val customFont =
                when (fontType) {
                    0 -> {
                        ResourcesCompat.getFont(context, R.font.source_sans_pro_regular)
                    }
                    else -> {
                        ResourcesCompat.getFont(context, R.font.source_sans_pro_regular)
                    }
                }

        val customSpan = LBACustomSpanTypeFace("", customFont)
        spannableString.setSpan(customSpan, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * Null and "" both count as empty; getParameterisedUrl uses this for a URL that has no query.
     */
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /**
     * matches() requires the whole input to fit emailPattern, and no trimming is done, so a
     * trailing space fails.
     */
    @JvmStatic
    fun isValidEmail(email: String) = emailPattern.matcher(email).matches()

    /** An empty value as null, as the profile fields are read. */
    fun emptyToNull(value: String?): String? = com.google.common.base.Strings.emptyToNull(value)

    /**
     * Checks only the length and the absence of spaces, e.g. "12345" passes and "123 5" fails.
     */
    @JvmStatic
    fun isValidZipCode(zip: String) = zip.isNotEmpty() && zip.length == 5 && !zip.contains(" ")

    /**
     * Splits on single spaces and name-cases each piece, so "jOHN smith" becomes "John Smith".
     * Null gives "", and a double space leaves an empty piece, so both spaces are kept.
     */
    @JvmStatic
    fun toTitleCase(string: String?): String =
            string.orEmpty().split(" ".toRegex()).joinToString(" ") { convertToNameFormat(it) }.orEmpty()

    /**
     * Member extension for any CharSequence type that returns that same type; only a zero-length
     * value becomes null, so "  " is kept.
     */
    fun <T : CharSequence> T?.emptyToNull(): T? {
        return if (this == null || this.isEmpty()) null else this
    }
}
