package app.util

import app.loyalty.ModuleApiModel
import wallet.model.TodayDeal
import wallet.model.TodayDealDetails

/** Today's deals of the wallet, from the content service's deal modules. */
object TodayDealsMapper {
    /**
     * The deals of the modules that make one (those with an id and a headline), in the order given: the headline,
     * the first image, the shop button's link and text, the details link's text and the body as the deal's terms.
     */
    fun mapTodayDeals(modules: List<ModuleApiModel>): List<TodayDeal> = modules.mapNotNull { module ->
        val headline = module.textHeadline1 ?: return@mapNotNull null
        if (module.id == null) return@mapNotNull null
        TodayDeal(
            headline,
            TodayDealDetails(
                image = module.images?.firstOrNull()?.toModel(),
                ctaLink = module.shopCta?.link?.href,
                ctaButtonText = module.shopCta?.text,
                termsTitle = module.detailsLinkLabel?.text,
                termsBody = module.textBody,
            ),
        )
    }
}
