package recommendation

import session.UserSession

class RecommendationServiceImpl(
    val androidId: String,
    val model: String,
    val brand: String,
    val api: RecommendationApi,
    val session: UserSession
) : RecommendationService {
    val recommendations = ArrayList<Any>()

    fun clear() {
        recommendations.clear()
    }
}
