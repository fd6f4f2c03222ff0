/*
 * Backs a screen registered with ScreenTracker under fixed names. It forwards ComponentContext to
 * the passed context and reads its web hooks, image and label config once, at construction.
 */
package rewards

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.config3.ImageConfig as ConfigTheme
import app.config3.LabelConfig as ConfigResources
import app.config3.WebHooks as ConfigSettings
import app.root.HowRewardsWork as RewardsConfig
import app.store2.MemberLoyaltyStore
import org.koin.core.component.inject

class RewardsComponent(
    private val componentContext: ComponentContext,
    private val config: RewardsConfig?,
) : ScreenTracker(
    componentContext,
    "how rewards work",
    "home",
), ComponentContext by componentContext {
    var tag: Any? = null
    /**
     * Koin's inject returns a Lazy, so the store is only resolved on first access.
     */
    private val rewardsLazy = inject<MemberLoyaltyStore>()
    val settings: ConfigSettings
    val theme: ConfigTheme
    val resources: ConfigResources

    init {
        // The three fields are vals, so they keep what configState held during construction.
        val appConfigRepository by inject<AppConfigRepository>()
        settings = appConfigRepository.configState.webHooks
        theme = appConfigRepository.configState.appImageConfig
        resources = appConfigRepository.configState.appLabelConfig
    }
}
