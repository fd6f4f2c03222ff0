/*
 * Collects the site config's social-proofing flow into a kind 1 RewardsStateCollector, which
 * writes each emitted boolean into loadingFlag.
 */
package app.home.state

class RewardsConfigLoader(private val viewModel: HomeComponent) {

    suspend fun run() {
        val currency = viewModel.siteConfigRepository.value.isSocialProofingEnabled()

        val collector = RewardsStateCollector(viewModel, 1)
        currency.collect(collector)
    }
}
