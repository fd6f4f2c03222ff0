/*
 * Looks up a service through the owner's session service locator on each call: AppConfigRepository
 * for index 0, CheckoutHelper for 1.
 */
package app.checkout2

import app.checkout.CheckoutHelper
import app.config2.AppConfigRepository
import app.store2.MemberLoyaltyStore

internal class ServiceResolver(
    private val owner: CheckoutPageComponent,
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val sc = this.owner.getComponentContext().getSessionConfig()
        val sl = sc.getServiceLocator()
        val sr = sl.getResolver()
        // Any index other than 0 or 1, including negative ones, resolves MemberLoyaltyStore.
        return when (this.index) {
            0 -> sr.resolve(AppConfigRepository::class, null, null)
            1 -> sr.resolve(CheckoutHelper::class, null, null)
            else -> sr.resolve(MemberLoyaltyStore::class, null, null)
        }
    }
}
