/*
 * Serves as the lazy initializer for GiftCardDetailsComponent's service lookups, with kind
 * choosing the service.
 */
package app.giftcard

import app.config2.AppConfigRepository

import service.GiftCardService

// Resolves the services used by GiftCardDetailsComponent from the component's container.
class ServiceLookupLambda(
    val owner: GiftCardDetailsComponent,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 yields AppConfigRepository; every other kind, including 1, yields
            // GiftCardService. Both are looked up by class with two null arguments.
            0 -> (owner.component.X().b as Ko.b_2)
                .d
                .a(AppConfigRepository::class, null, null)
            else ->
                (owner.component.X().b as Ko.b_2)
                    .d
                    .a(GiftCardService::class, null, null)
        }
}
