/*
 * Maps lowercased host keys to rule sets and finds the set for a URL's host. It tries an exact key
 * first, then any key the host ends with after a dot, then the "*" entry.
 */
package app.headers

import okhttp3.HttpUrl
import java.util.Locale

/**
 * Host lookup with exact match, subdomain match, or wildcard ("*").
 */
class HostRuleMap(rules: Map<String, Set<String>>) : RuleLookup {
    @JvmField
    var rules: Map<String, Set<String>> = rules.mapKeys { (k, _) -> k.lowercase(Locale.US) }

    override fun findRules(url: HttpUrl): Set<String> {
        val host = url.host
        // exact match
        this.rules[host]?.let { return it }
        // check subdomains
        for ((key, r) in rules) {
            // When several suffixes match, map iteration order decides which one wins, e.g.
            // "b.com" and "com" both match "a.b.com".
            if (host.endsWith(".$key")) return r
        }
        // wildcard
        return rules["*"] ?: return setOf()
    }

    override fun hasRulesFor(url: HttpUrl): Boolean {
        val host = url.host
        // A "*" key makes this true for every URL.
        return rules.keys.any {
            it == "*" || host == it || host.endsWith(".$it")
        }
    }
}
