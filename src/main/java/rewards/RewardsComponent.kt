package rewards

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.config3.ConfigResources
import app.config3.ConfigSettings
import app.config3.ConfigTheme
import app.root.RewardsConfig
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
    private val rewardsLazy = inject<MemberLoyaltyStore>()
    val settings: ConfigSettings
    val theme: ConfigTheme
    val resources: ConfigResources

    init {
        val appConfigRepository by inject<AppConfigRepository>()
        settings = appConfigRepository.config.settings
        theme = appConfigRepository.config.theme
        resources = appConfigRepository.config.resources
    }
}
