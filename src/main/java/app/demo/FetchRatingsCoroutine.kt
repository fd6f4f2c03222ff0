/*
 * Waits for refreshAppConfig to finish, then publishes the configState it left.
 */
package app.demo

internal suspend fun PrivacyLegalStore.fetchRatings(){
    configRepository.refreshAppConfig()
    _stateChannel.setValue(
        AppConfigSuccess(configRepository.configState)
    )
}
