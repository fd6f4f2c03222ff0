package product

import analytics.AnalyticsTracker
import session.UserSession

class ProductServiceImpl(
    val androidId: String,
    val model: String,
    val brand: String,
    val api: ProductApi,
    val session: UserSession,
    val analytics: AnalyticsTracker
) : ProductService
