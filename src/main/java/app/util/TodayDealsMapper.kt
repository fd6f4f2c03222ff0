package app.util

import app.loyalty.ModuleApiModel

/** Today's deals of the wallet, from the content service's deal modules. */
object TodayDealsMapper {
    /** The modules that make a deal: those with an id, in the order given. */
    fun mapTodayDeals(modules: List<ModuleApiModel>): List<ModuleApiModel> = modules.filter { it.id != null }
}
