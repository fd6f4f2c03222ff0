/*
 * Casts four untyped callback arguments to the types their kind expects and forwards them to the
 * delegate. Kinds 1, 3, 4 and any unlisted kind drop the call unless both the id and the category
 * are non-empty. Kind 0 forwards strings with no such check, and kind 2 expects a TitledEntry in
 * the first slot.
 */
package app.compose3

import app.components.TitledEntry

class EventForwarder(
    private val kind: Int,
    private val delegate: Function4<Any?, Any?, Any?, Any?, Unit>,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // A wrong argument type for the chosen kind throws ClassCastException here, since every
        // branch casts before calling the delegate.
        when (kind) {
            4 -> {
                val id = p1 as String
                val category = p2 as String
                val link = p3 as String?
                val name = p4 as String?
                if (id.isNotEmpty() && category.isNotEmpty()) {
                    // Reached only when both id and category are non-empty; an empty id or
                    // category drops the event without any signal to the caller.
                    delegate.invoke(id, category, link, name)
                }
            }
            3 -> {
                val id = p1 as String
                val category = p2 as String
                val link = p3 as String?
                val name = p4 as String?
                if (id.isNotEmpty() && category.isNotEmpty()) {
                    delegate.invoke(id, category, link, name)
                }
            }
            2 -> {
                // Kind 2 takes a TitledEntry first instead of an id string, and forwards
                // unconditionally with no emptiness check.
                val ctaLink = p1 as TitledEntry
                val uid = p2 as String
                val first = p3 as String?
                val last = p4 as String?
                delegate.invoke(ctaLink, uid, first, last)
            }
            1 -> {
                val id = p1 as String
                val category = p2 as String
                val link = p3 as String?
                val name = p4 as String?
                if (id.isNotEmpty() && category.isNotEmpty()) {
                    delegate.invoke(id, category, link, name)
                }
            }
            // Unlike the filtered kinds, kind 0 forwards even when id or category is empty.
            0 -> {
                val id = p1 as String
                val category = p2 as String
                val link = p3 as String?
                val name = p4 as String?
                delegate.invoke(id, category, link, name)
            }
            else -> {
                // Any kind not listed, negatives included, gets the same non-empty filtering as
                // kinds 1, 3 and 4.
                val id = p1 as String
                val category = p2 as String
                val link = p3 as String?
                val name = p4 as String?
                if (id.isNotEmpty() && category.isNotEmpty()) {
                    delegate.invoke(id, category, link, name)
                }
            }
        }
    }
}
