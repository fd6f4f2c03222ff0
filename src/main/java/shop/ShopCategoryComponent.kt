/*
 * Screen component for a shop category page. On creation it starts two coroutines on its lifecycle
 * scope: one fetches the entry's page metadata and then refreshes the search flag, and the other
 * loads the entry's content into contentItems as Loaded or LoadFailed. Its services come lazily
 * from the session registry on first use, and displayState starts as ShopInitialState.
 */
package shop

import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.home.nav.BottomNavRepository
import app.settings.GlobalSettingsLoader
import app.sync.flow.ShopTabLoader
import bottomnavigation.models.ContentType
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ShopCategoryComponent(
    componentContext: ComponentContext,
    val entryId: String,
    navigationCategory: String?,
    navigationSubcategory: String?,
    private val contentTypeUid: ContentType,
    val topPanel: ShopPanel?,
    val bottomPanel: ShopPanel?,
    val config: PlpConfig? = null,
) : ScreenTracker(
    componentContext = componentContext,
    screenName = "shop",
    currentScreenType = "category",
    navigationType = "shop",
    navigationCategory = navigationCategory,
    navigationSubcategory = navigationSubcategory,
    ),
    ComponentContext by componentContext {
    private val _contentState = MutableStateFlow<ContentState>(ContentState.EmptyContentState)
    val contentItems: StateFlow<ContentState> = _contentState

    private var cachedResult: Result<PlpCategoryContentList>? = null

    private val settings: GlobalSettingsLoader by lazy {
        sessionConfig.registry.resolve()
    }

    private val repo: BottomNavRepository by lazy {
        sessionConfig.registry.resolve()
    }

    /** Loads the entry's content (its categories and cards) by its content type, as the shop tab's. */
    private val loader: ShopTabLoader by lazy {
        sessionConfig.registry.resolve()
    }
    /**
     * Building this reads settings, so the settings loader is resolved during construction, before
     * the init block launches anything.
     */
    private val _screenState = MutableStateFlow(
        value = (SearchScreenState(
            viewState = ShopInitialState,
            isSearchEnabled = !settings.searchDisabled,
        )),
    )
    val displayState: StateFlow<SearchScreenState> = _screenState

    /**
     * Essenty's lifecycle coroutineScope is cancelled when the component is destroyed, which stops
     * unfinished loads.
     */
    private val scope = coroutineScope()

    init {
        scope.launch {
            repo.fetchPageMetaData(entryId)
            // Re-reads searchDisabled once the metadata fetch returns, overwriting the value taken
            // at construction.
            _screenState.value = _screenState.value.copy(
                isSearchEnabled = !settings.searchDisabled,
            )
        }
        scope.launch {
            val page = loader.loadShopTab(entryId, contentTypeUid)
            // A null page becomes LoadFailed. Until this coroutine finishes, contentItems stays
            // EmptyContentState.
            _contentState.value = page?.let { ContentState.Loaded(PlpCategoryContentList(it.shopTabContent)) } ?: ContentState.LoadFailed
        }
    }
}
