package shop

/**
 * The outcome of loading the shop's recommendation carousel; RecommendationSucceeded carries
 * its modular blocks.
 */
abstract class RecommendationResult
