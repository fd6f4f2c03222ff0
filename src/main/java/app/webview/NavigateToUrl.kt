/*
 * Carries a URL to navigate to, as a RecommendationTracker subtype; equality and hash use only the
 * url, so instances with the same URL are equal.
 */
package app.webview

import app.support.RecommendationTracker

data class NavigateToUrl(@JvmField val url: String) : RecommendationTracker() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "NavigateToURL(url=$url)"
    }
}
