package app.headers

import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HostRuleMapTest {

    @Test
    fun rulesAreFoundByExactHostThenParentDomainThenWildcard() {
        val rules = HostRuleMap(mapOf("API.shop.example" to setOf("auth"), "*" to setOf("trace")))

        assertEquals(setOf("auth"), rules.findRules("https://api.shop.example/cart".toHttpUrl()))
        assertEquals(setOf("auth"), rules.findRules("https://eu.api.shop.example/".toHttpUrl()))
        assertEquals(setOf("trace"), rules.findRules("https://other.example/".toHttpUrl()))
        assertTrue(rules.hasRulesFor("https://other.example/".toHttpUrl()))
    }

    @Test
    fun aHostWithNoRuleAndNoWildcardHasNone() {
        val rules = HostRuleMap(mapOf("shop.example" to setOf("auth")))

        assertEquals(emptySet<String>(), rules.findRules("https://notshop.example/".toHttpUrl()))
        assertFalse(rules.hasRulesFor("https://notshop.example/".toHttpUrl()))
    }
}
