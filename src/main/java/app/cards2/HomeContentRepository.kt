/*
 * Loads home page content for a loyalty member or a guest, publishes it to one state flow, then
 * runs per-block item loads that settle a shared Boolean result. Separately, it fetches social
 * proof for flagged category components and bulk ratings for recommended product ids through the
 * SocialProofRepository.
 */
package app.cards2

import app.components.ModularBlockComponentData
import app.components.ModularBlockData
import app.content.HomeContentQuery
import app.content.RecommendationPersonalization
import app.flow2.ErrorReporter
import app.graphql.enums.GenericParams
import app.home2.HomeContent
import app.pelrinix.ImageLoader
import app.ratings2.SocialProofRepository
import app.settings.GlobalSettingsLoader
import app.store.Left
import app.store.Right
import app.ui.root.HttpStatusException
import app.util.HomeContentMapper
import com.squareup.picasso.r_2
import graphql.core.PresentValue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import network.ApiClient
import outcome.Success
import preferences.PreferencesStore

class HomeContentRepository(
  internal val api: ApiClient,
  private val preferences: PreferencesStore,
  internal val imageLoader: ImageLoader,
  internal val errorReporter: ErrorReporter,
  private val fetcher: SocialProofRepository,
  private val sessionRepository: GlobalSettingsLoader,
) {

    private val _loyaltyMutable = MutableStateFlow<HomeContent?>(null)
  /**
   * Exposes the same MutableStateFlow instance, so holders can also write to it; both load methods
   * publish here.
   */
  val loyaltyFlow = _loyaltyMutable

  suspend fun fetchCategories(
    categoryNames: Array<String>,
    categories: List<ModularBlockComponentData>?,
  ): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()

    // A null component list returns an empty map; each flagged component makes its own identical
    // fetch, and later keys overwrite earlier ones.
    categories?.let { components ->
      for (category in components) {
        if (category.includeAddToBagButton) {
          val ratings = fetcher.fetchSocialProof("https://www.shop.example/c/", "Category", categoryNames)
          result.putAll(ratings)
        }
      }
    }
    return result
  }

  suspend fun fetchItemNames(
    personalizations: List<RecommendationPersonalization?>?,
  ): List<Any?> {
    // Gathers product ids across all personalizations and recommendations, skipping nulls; toSet
    // keeps first-seen order, so ids a, b, a become a, b.
    val itemNames = (personalizations ?: emptyList<RecommendationPersonalization?>())
      .flatMap { p -> p?.recommendation ?: emptyList() }
      .flatMap { rec -> rec?.items ?: emptyList() }
      .mapNotNull { it?.product?.id }
      .toSet()
      .toList()

    // Any non-Success outcome yields an empty list rather than an error.
    when (val bulkResult = fetcher.fetchBulkRatings(itemNames)) {
      is Success -> return bulkResult.value
      else -> return emptyList()
    }
  }

  suspend fun loadLoyaltyUser(): Boolean {
    val genericParams = GenericParams(
      includeDepthCount = PresentValue(3),
      includeAll = PresentValue(true),
      url = PresentValue("member"),
    )
    val result = api.client.query(
      HomeContentQuery(genericInput = genericParams),
      true,
    )

    // A Right without body or page entries gives null content, which is still published; the null
    // block list then starts no loads and the method returns true.
    val content = when (result) {
      is Right -> result.value.body?.pageEntries?.let { HomeContentMapper.toHomeContent(it) }
      is Left -> {
        // The Left value, a message and errorReporter go to r_2.t, then false returns before
        // publishing, so the flow keeps its earlier content.
        r_2.t(result.value, "Failed to load Loyalty User Content for Home Page", null, 10, errorReporter)
        return false
      }
      else -> throw HttpStatusException(20)
    }

    // Publish the new content, replacing whatever was there.
    do {
      val oldValue = _loyaltyMutable.value
    } while (!_loyaltyMutable.compareAndSet(oldValue, content))

    return resolveEnabledItems(content?.modularBlockData)
  }

  suspend fun loadGuestUser(): Boolean {
    val genericParams = GenericParams(
      includeDepthCount = PresentValue(3),
      includeAll = PresentValue(true),
      url = PresentValue("guest"),
    )
    val result = api.client.query(
      HomeContentQuery(genericInput = genericParams),
      true,
    )

    // Same handling as the member load; since both write one flow, whichever finishes last wins.
    val content = when (result) {
      is Right -> result.value.body?.pageEntries?.let { HomeContentMapper.toHomeContent(it) }
      is Left -> {
        r_2.t(result.value, "Failed to load Guest User Content for Home Page", null, 10, errorReporter)
        return false
      }
      else -> throw HttpStatusException(20)
    }

    // Publish the new content, replacing whatever was there.
    do {
      val oldValue = _loyaltyMutable.value
    } while (!_loyaltyMutable.compareAndSet(oldValue, content))

    return resolveEnabledItems(content?.modularBlockData)
  }

  suspend fun resolveEnabledItems(
    blockComponents: List<ModularBlockData>?,
  ): Boolean {
    // Starts true; the per-block loads may clear it.
    val onCheckout = Ref.BooleanRef()
    onCheckout.element = true
    // Settings are read once and shared by every block load.
    val gbsSettings = sessionRepository.settingsFlow.value

    // Returns only after every load finishes, so the flag is final when read; a failing load
    // cancels the rest and rethrows.
    coroutineScope {
      fetchItems(blockComponents, this@HomeContentRepository, onCheckout, gbsSettings)
    }
    val hasItems = onCheckout.element
    return hasItems
  }
}
