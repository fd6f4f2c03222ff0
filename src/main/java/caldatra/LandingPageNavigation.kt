/*
 * Runs its steps in order: fetch the landing path, start the check, then open that path as an
 * internal deeplink.
 */
package caldatra

import app.root.Origin

class LandingPageNavigation(private val navigator: AppNavigator) {
    suspend operator fun invoke() {
        val navigateToLandingPage = navigator.fetchLandingPageUrl()
        navigator.launchCaldaTraCheck()
        navigator.rootComponent.openPath(navigateToLandingPage, "", Origin.INTERNAL_DEEPLINK)
    }
}
