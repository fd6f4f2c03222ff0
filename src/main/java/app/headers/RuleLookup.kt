package app.headers

import okhttp3.HttpUrl

/** The rules that apply to a request's address. */
interface RuleLookup {
    fun findRules(url: HttpUrl): Set<String>

    fun hasRulesFor(url: HttpUrl): Boolean
}
