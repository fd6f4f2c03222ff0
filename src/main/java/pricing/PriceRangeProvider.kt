package pricing

import app.config.sitecfg.SiteConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The gift cards' price values of the site's configuration, lowest first, from which a list shows its price range. */
class PriceRangeProvider(private val siteConfig: SiteConfigRepository) {
    fun prices(): Flow<List<Any?>> = siteConfig.giftCardPriceValues().map { it as List<*> }
}
