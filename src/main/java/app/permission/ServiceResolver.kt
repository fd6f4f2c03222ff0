/*
 * Looks up a service from the owner by kind code: 0 yields the MemberLoyaltyStore service and any
 * other code yields StoreLocator.
 */
package app.permission

import app.checkout2.ScreenComponentDelegate
import app.store.fetch.StoreLocator
import app.store2.MemberLoyaltyStore

class ServiceResolver(
    private val owner: ScreenComponentDelegate,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.service(MemberLoyaltyStore::class)
            else -> owner.service(StoreLocator::class)
        }
    }
}
