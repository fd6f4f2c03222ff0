/*
 * Carries the modular blocks of a successful recommendation result.
 */
package shop

public data class RecommendationSucceeded(
   public val modularBlock: List<Any>
) : RecommendationResult()
