package account.onboarding

import app.auth4.AuthenticatedSession
import app.loyalty2.EnrollmentMessenger

// Resolves the lazily injected services of CreatePasswordComponent; kind 0 yields the
// session, any other kind the enrollment messenger.
internal class ServiceLookupLambda(
    private val component: CreatePasswordComponent,
    private val kind: Int
) : () -> Any {
    /**
     * Resolves from Koin on each call; any lazy wrapper caches the result.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                component.getKoin().get<AuthenticatedSession>()
            }
            else -> {
                component.getKoin().get<EnrollmentMessenger>()
            }
        }
    }
}
