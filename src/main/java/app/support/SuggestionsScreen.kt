/*
 * Renders a search screen for a SearchLandingComponent, with a search field and a cancel label on
 * top and a body below that is chosen from the component's results state. Typing, submitting,
 * clearing, picking a suggestion and cancelling are all forwarded to the component. The field's
 * text is kept locally in saveable state, so it survives recreation and can be set by suggestion
 * callbacks as well as by typing. fromJson accepts only input whose format_version is 2.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.toComposeColor
import app.model2.BaseModel
import app.model2.InitialLoadSucceeded
import app.model2.Loading
import app.model2.SearchLandingComponent
import app.palette.AppColor
import app.search.searchSuggestions
import app.strings.currentStrings
import kh.t_2
import com.google.gson.JsonParseException
import app.support2.a_2

@Composable
fun SuggestionsScreen(
    component: SearchLandingComponent,
    modifier: Modifier = Modifier,
) {
    val state by component.resultsState.collectAsState()
    val suggestions = rememberSaveable { mutableStateOf(false) }
    // The initializer runs only on first composition, or the value is restored after recreation,
    // so later changes to state.searchKey do not overwrite what the user typed; this local value
    // is what onSearch submits.
    val searchKey = rememberSaveable { mutableStateOf(state.searchKey) }

    // Padding comes after verticalScroll, so it scrolls with the content, and background comes
    // after padding, so it fills only the area inside the horizontal padding.
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AppTheme.dimens.horizontalPadding)
            .background(AppTheme.colors.screenBackground.toComposeColor()),
    ) {
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the field whatever width the cancel label leaves, and onClear
            // empties the local key before calling clearSearch.
            SearchTextField(
                value = searchKey.value,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = AppTheme.dimens.verticalPadding, bottom = AppTheme.dimens.verticalPadding),
                cornerRadius = 0.dp,
                onValueChange = { query ->
                    suggestions.value = query.isNotBlank()
                    searchKey.value = query
                    component.onSearchKeyChanged(query)
                },
                onSearch = { component.submitSearch(searchKey.value) },
                autoFocus = true,
                onClear = {
                    suggestions.value = false
                    searchKey.value = ""
                    component.clearSearch()
                },
            )
            AppText(
                currentStrings().cancel,
                Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp)
                    .clickable { component.close() },
                AppTheme.typography.body.copy(color = AppColor.Gray900.color),
            )
        }
        // Loading shows a centred spinner, a BaseModel shows a fixed failure message, and
        // InitialLoadSucceeded shows the suggestion list.
        when (val resultsState = state.uiState) {
            Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is BaseModel -> Text("Failed to load suggestions")
            is InitialLoadSucceeded -> {
                // The first lambda writes the suggestion into the field and submits it straight
                // away, while the second only writes it in and reports it as a key change.
                searchSuggestions(
                    searchKey.value,
                    Modifier,
                    resultsState,
                    component.pageSize,
                    component::selectItem,
                    { suggestion ->
                        searchKey.value = suggestion
                        component.submitSearch(suggestion)
                    },
                    { suggestion ->
                        searchKey.value = suggestion
                        component.onSearchKeyChanged(suggestion)
                    },
                )
            }
        }
    }
}

/**
 * Any of the three caught failures is rethrown as JsonParseException with its cause. Other exception types
 * propagate unchanged.
 */
internal fun fromJson(jsonObject: t_2): a_2 {
    try {
        // A format_version other than 2 makes check throw IllegalStateException, which the first
        // catch wraps; otherwise the result is always a_2(28).
        check(jsonObject.o("format_version").h() == 2L)
        return a_2(28)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    }
}
