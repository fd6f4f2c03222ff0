package com.dorsazo.bbw.bbw_mobile_application.account.ui

/**
 * A hash map seeded with two legal link labels, each mapped to itself.
 */
private class LegalLinksMap : HashMap<String, String>() {
    init {
        put("Loyalty Program Terms and Conditions", "Loyalty Program Terms and Conditions")
        put("Terms of Use", "Terms of Use")
    }

}
