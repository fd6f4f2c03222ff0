package recommendation

/** Product recommendations; [clear] drops what is kept when memory runs low. */
interface RecommendationService
