/*
 * Holds a demo screen and some view and data helpers. RenderSampleContent watches the store's
 * state and shows one of four things: a column of buttons that call the store's request methods, a
 * spinner, an error text, or a result's toString through RenderApiResponse. showLogo loads an
 * image url into an ImageView with Glide and goes to loadLogoFallback when the url is null or
 * empty, or when its load fails. The rest turns a Gson object into custom view timings and swaps a
 * cache entry by key.
 */
package app.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cache.CacheEntry
import app.cache.CacheStore
import app.demo.AppConfigSuccess
import app.demo.BasketLoadedState
import app.demo.CategoriesSuccess
import app.demo.ErrorState
import app.demo.IdleState
import app.demo.MemberSearchSuccess
import app.demo.ProgressState
import app.demo.SampleQuerySuccess
import app.demo.StoreLocatorSuccess
import app.demo.StoreSuccess
import app.demo.PrivacyLegalStore
import app.theme.DesignSystem
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.datadog.android.rum.model.ViewEvent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import java.util.LinkedHashMap

object SampleResponseViews {

    /**
     * Shows the title in the caller's layout, then a scrolling column filled to the given modifier
     * that holds the raw response text.
     */
    @JvmStatic
    @Composable
    fun RenderApiResponse(title: String, response: String, modifier: Modifier) {
        Text(
            title,
            style = DesignSystem.toColoredTextStyle(DesignSystem.typography.title),
        )
        Column(
            modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(response)
        }
    }

    /**
     * Renders one branch per state type, and the view changes whenever the store publishes a new
     * state.
     */
    @JvmStatic
    @Composable
    fun RenderSampleContent(requests: PrivacyLegalStore, modifier: Modifier = Modifier) {
        // subscribeAsState turns the store's observable value into Compose state, so each new
        // state recomposes this function.
        val uiState by requests.state.subscribeAsState()
        Column(modifier = Modifier.padding(20.dp)) {
            // Kotlin cannot smart-cast a delegated local property like uiState, so each branch
            // below casts it by hand to read its payload. This is a when statement, so any state
            // not matched here leaves the column empty.
            when (uiState) {
                is IdleState -> {
                    // Each button below only calls a store method. Method references and lambdas
                    // behave the same way here.
                    Button(onClick = requests::onCategoriesClicked) {
                        Text("Categories")
                    }
                    Button(onClick = requests::onAppConfigClicked) {
                        Text("App Config")
                    }
                    Button(onClick = { requests.onStoreClicked() }) {
                        Text("Store")
                    }
                    Button(onClick = { requests.onMemberSearchClicked() }) {
                        Text("Member Search")
                    }
                    Button(onClick = requests::onGraphQLQueryClicked) {
                        Text("GraphQL Query")
                    }
                    Button(onClick = requests::onCreateBasketIfNeeded) {
                        Text("Create Basket")
                    }
                    Button(onClick = requests::onStoreLocatorZipCodeSearchWithProduct) {
                        Text("Store Locator Zip Code With Product")
                    }
                    // Spacers add 8dp only between the four store locator buttons.
                    Spacer(Modifier.height(8.dp))
                    Button(onClick = requests::onStoreLocatorZipCodeSearchWithoutProduct) {
                        Text("Store Locator Zip Code Without Product")
                    }
                    Spacer(Modifier.height(8.dp))
                    Button(onClick = requests::onStoreLocatorGeolocationSearchWithProduct) {
                        Text("Store Locator Geolocation With Product")
                    }
                    Spacer(Modifier.height(8.dp))
                    Button(onClick = requests::onStoreLocatorGeolocationSearchWithoutProduct) {
                        Text("Store Locator Geolocation Without Product")
                    }
                }

                is ProgressState -> {
                    CircularProgressIndicator()
                }

                is CategoriesSuccess -> {
                    // The payload is shown through its toString, so what appears depends on how
                    // each result type formats itself.
                    RenderApiResponse(
                        "Sample Category API Response",
                        (uiState as CategoriesSuccess).data.toString(),
                        modifier,
                    )
                }

                is AppConfigSuccess -> {
                    RenderApiResponse(
                        "AppConfig API Response",
                        (uiState as AppConfigSuccess).appConfig.toString(),
                        modifier,
                    )
                }

                is StoreSuccess -> {
                    RenderApiResponse(
                        "Store API Response",
                        (uiState as StoreSuccess).store.toString(),
                        modifier,
                    )
                }

                is MemberSearchSuccess -> {
                    RenderApiResponse(
                        "Member Search API Response",
                        (uiState as MemberSearchSuccess).data.toString(),
                        modifier,
                    )
                }

                is SampleQuerySuccess -> {
                    RenderApiResponse(
                        "GraphQL Query Response",
                        (uiState as SampleQuerySuccess).sampleResponse.toString(),
                        modifier,
                    )
                }

                is BasketLoadedState -> {
                    RenderApiResponse(
                        "Create Basket Response",
                        (uiState as BasketLoadedState).basket.toString(),
                        modifier,
                    )
                }

                is StoreLocatorSuccess -> {
                    RenderApiResponse(
                        "Store Locator Response",
                        (uiState as StoreLocatorSuccess).stores.toString(),
                        modifier,
                    )
                }

                is ErrorState -> {
                    // No detail from the error state is shown, only a fixed message.
                    Text("Error!")
                }
            }
        }
    }

    /**
     * A null or empty url skips the network and goes straight to the fallback image. Otherwise the
     * url is loaded with a 10000 ms timeout and fitCenter scaling.
     */
    @JvmStatic
    fun showLogo(logoType: Int, view: ImageView, url: String?, errorPlaceholder: String?, textSymbol: String?) {
        // When the primary logo fails to load, the fallback url is tried instead.
        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // The fallback request is started on the same ImageView. Returning false lets
                // Glide's own failure handling for the first request still run.
                loadLogoFallback(view, errorPlaceholder, textSymbol)
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean = false
        }

        if (url.isNullOrEmpty()) {
            loadLogoFallback(view, errorPlaceholder, textSymbol)
        } else {
            Glide.with(view)
                .load(url)
                .fitCenter()
                .apply(RequestOptions().timeout(10000))
                .listener(listener)
                .into(view)
        }
    }

    /**
     * Loads errorPlaceholder into the view with the same timeout and scaling as the primary logo.
     * Its listener returns false from both callbacks, so it never consumes Glide's events.
     */
    @JvmStatic
    fun loadLogoFallback(view: ImageView, errorPlaceholder: String?, textSymbol: String?) {
        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean = false
        }

        // Glide reports load failures later, through the listener, so this catch only sees
        // exceptions thrown while the request is being set up. Those exceptions are logged with
        // textSymbol and are not rethrown.
        try {
            Glide.with(view)
                .load(errorPlaceholder)
                .fitCenter()
                .apply(RequestOptions().timeout(10000))
                .listener(listener)
                .into(view)
        } catch (e: Exception) {
            OTLogger.c("OneTrust", 3, "error on showing $textSymbol logo, $e")
        }
    }

    /**
     * Reads every entry of the JSON object as a long and keeps them in entrySet order. For
     * example, {"load": 120, "paint": "35"} gives load=120 and paint=35, because Gson parses a
     * string primitive as a number.
     */
    @JvmStatic
    public fun JsonObject.toCustomTimings(): ViewEvent.CustomTimings =
        try {
            val additionalProperties = LinkedHashMap<String, Long>()
            for (entry in entrySet()) {
                // A value such as "abc" throws NumberFormatException here, and a non-primitive
                // value can throw IllegalStateException. Both end up in the catch blocks below.
                additionalProperties[entry.key] = entry.value.asLong
            }
            ViewEvent.CustomTimings(additionalProperties)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type CustomTimings", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type CustomTimings", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type CustomTimings", e)
        }

    // Replaces any stored entry with the same key by the given one.
    @JvmStatic
    suspend fun updateCacheEntry(store: CacheStore, entry: CacheEntry) {
        // The delete runs first, so the insert never meets the old row with the same key. Between
        // the two calls, the key is briefly absent from the store.
        store.deleteByKey(entry.key)
        store.insert(entry)
    }
}
