package recommendation

/** Retrofit interface of the gateway's recommendation API; no call of the older app uses it yet. */
interface RecommendationApi
