/*
 * Builds a filter picker from a list of FilterCategory objects. FilterButtonBar shows a filter
 * icon whose tap sets a flag, and while that flag is set it composes ShowFilterBottomSheet, which
 * hosts FilterSheetContent. The content lists each category as a header that expands into one
 * checkbox per sub-category. Each checkbox writes isChecked straight onto the caller's
 * FilterSubCategory objects, so selections outlive the sheet. Whenever the content recomposes, it
 * counts the checked entries and shows either a Clear all and Show results pair or a single Done
 * button. Closing goes through onHide, which resets the flag and removes the sheet.
 */
package app.support

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.navigation.ComponentDelegate
import app.screen.actions.LambdaDispatcher
import shop.filters.FilterCategory
import shop.filters.FilterSubCategory
import app.strings.appStrings
import app.theme.AppTheme
import app.theme.resolveColor
import design.themeColors
import design.themeSpacing
import design.themeTypography
import com.dorsazo.bbw.ui.nativeCommerce.components.CheckboxSize
import com.dorsazo.bbw.ui.nativeCommerce.components.LabeledCheckbox
import com.dorsazo.bbw.ui.nativeCommerce.components.LabeledRadioButton
import com.dorsazo.bbw.ui.nativeCommerce.components.PrimaryButton
import com.dorsazo.bbw.ui.nativeCommerce.components.PrimaryButtonType
import com.dorsazo.bbw.ui.nativeCommerce.components.RadioButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.SecondaryButton
import com.dorsazo.bbw.ui.nativeCommerce.components.SecondaryButtonType
import kotlinx.coroutines.launch

/**
 * Filter bottom sheet; hides the keyboard and clears focus before showing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowFilterBottomSheet(
    filterDataList: List<FilterCategory>,
    modalBottomSheetState: SheetState,
    onDismiss: () -> Unit,
    component: ComponentDelegate,
    dispatcher: LambdaDispatcher?,
    onHide: () -> Unit
) {
    // These calls sit directly in the composable body, so they run on every recomposition of the
    // sheet, not only when it first opens.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    keyboardController?.hide()
    // Passing true clears focus even if a focused component would otherwise keep it, so no text
    // field stays active behind the sheet.
    focusManager.clearFocus(true)

    val containerColor = resolveColor(AppTheme.colors.background)
    // A swipe down or scrim tap calls onHide first, which drops the sheet from composition, then
    // onDismiss, which launches sheetState.hide(). The empty dragHandle removes the default
    // handle, leaving the close icon as the visible way to close.
    ModalBottomSheet(
        onDismissRequest = {
            onHide()
            onDismiss()
        },
        sheetState = modalBottomSheetState,
        containerColor = containerColor,
        dragHandle = {}
    ) {
        // The close icon and the action buttons inside the content get only onHide, so closing
        // from there skips onDismiss and the hide animation.
        FilterSheetContent(filterDataList, onHide, component, dispatcher)
    }
}

@Composable
fun FilterSheetContent(
    filterDataList: List<FilterCategory>,
    onHide: () -> Unit,
    component: ComponentDelegate,
    dispatcher: LambdaDispatcher?
) {
    // Saved across configuration changes like the count below, unlike expandedSections and
    // isFilterSelected.
    val appliedFilters = rememberSaveable { mutableStateOf(filterDataList) }
    // toList() makes a new list that holds the same FilterCategory objects, so toggling a checkbox
    // still changes the caller's filterDataList entries.
    val editableFilters = rememberSaveable { mutableStateOf(filterDataList.toList()) }
    // Keyed by category position, and a missing key reads as collapsed. Because it uses plain
    // remember, every section collapses again after a configuration change.
    val expandedSections = remember { mutableStateMapOf<Int, Boolean>() }
    // Only mirrors whether selectedCount is above zero and chooses which button layout is drawn.
    val isFilterSelected = remember { mutableStateOf(false) }
    val selectedCount = rememberSaveable { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(resolveColor(themeColors().background))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Tapping the icon runs onHide alone, so the sheet leaves composition without calling
            // onDismiss.
            Icon(
                painter = painterResource(2131231049),
                contentDescription = appStrings().iconContentDescription(),
                modifier = Modifier
                    .padding(
                        top = themeSpacing().medium,
                        end = themeSpacing().medium,
                        bottom = themeSpacing().medium
                    )
                    .clickable { onHide() }
            )
        }
        StyledText(
            "Filters",
            Modifier
                .fillMaxWidth()
                .padding(start = themeSpacing().medium, top = themeSpacing().medium),
            themeTypography().title.copy(color = themeColors().textPrimary),
            TextAlign.Left
        )
        // Weight 1 gives the list all leftover height, which keeps the buttons pinned at the
        // bottom of the sheet.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(top = themeSpacing().medium)
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Sections are tracked by index, so if the list changes order, each expanded flag
                // stays with whatever category now sits at that position.
                itemsIndexed(editableFilters.value) { categoryIndex, category ->
                    val isExpanded = expandedSections[categoryIndex] == true
                    // The header also gets every sub-category so it can print their titles under
                    // the category name.
                    SortFilterHeader(
                        title = category.title,
                        isExpanded = isExpanded,
                        sortFilterList = category.filterSubCategoryList,
                        onClick = { expandedSections[categoryIndex] = !isExpanded }
                    )
                    if (isExpanded) {
                        // Every entry is passed isCheckbox = true, so sortFilterItem is never
                        // reached from this screen.
                        category.filterSubCategoryList.forEachIndexed { index, subCategory ->
                            SortFilterSection(
                                title = subCategory.title,
                                isChecked = subCategory.isChecked,
                                isCheckbox = true,
                                sortFilterList = category.filterSubCategoryList,
                                selectedIndex = index,
                                onSelectionChanged = { checked -> subCategory.isChecked = checked }
                            )
                        }
                    }
                }
            }
        }

        // Number of checked sub-categories across all categories
        var count = 0
        // Sums checked entries over all categories. For example, two checked in Size and one in
        // Color gives 3, and the primary label becomes showResultsLabel(3).
        for (category in editableFilters.value) {
            count += category.filterSubCategoryList.count { it.isChecked }
        }
        selectedCount.intValue = count
        // Any count of one or more switches to the two-button row, and zero falls back to the Done
        // button.
        if (selectedCount.intValue > 0) {
            isFilterSelected.value = true
        } else {
            isFilterSelected.value = false
        }

        if (isFilterSelected.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = themeSpacing().medium,
                        top = themeSpacing().medium,
                        end = themeSpacing().medium,
                        bottom = themeSpacing().small
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weights split the row evenly between Clear all and Show results, with a
                // medium spacer between them.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Collapses every section, unchecks every shared sub-category and points both
                    // lists back at filterDataList.
                    SecondaryButton(
                        SecondaryButtonType.LargeDefault,
                        appStrings().clearAllLabel(),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            filterDataList.forEach { category ->
                                category.filterSubCategoryList.forEach { it.isChecked = false }
                            }
                            expandedSections.clear()
                            editableFilters.value = filterDataList
                            appliedFilters.value = filterDataList
                        }
                    )
                }
                Spacer(modifier = Modifier.width(themeSpacing().medium))
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Only closes the sheet, because the selections already sit on the shared
                    // sub-category objects.
                    PrimaryButton(
                        PrimaryButtonType.LargeDefault,
                        appStrings().showResultsLabel(selectedCount.intValue),
                        Modifier.fillMaxWidth(),
                        onClick = { onHide() }
                    )
                }
            }
        } else {
            // Shown when nothing is checked, and like Show results it only closes the sheet.
            PrimaryButton(
                PrimaryButtonType.LargeDefault,
                appStrings().doneLabel(),
                Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.medium),
                onClick = { onHide() }
            )
        }
    }
}

/**
 * Draws one sub-category row as either a radio button or a checkbox, mirroring sortFilterList into
 * local state first.
 */
@Composable
fun SortFilterSection(
    title: String,
    isChecked: Boolean,
    isCheckbox: Boolean,
    sortFilterList: List<FilterSubCategory>,
    selectedIndex: Int,
    onSelectionChanged: (Boolean) -> Unit
) {
    // Seeded once from isChecked, so a later change to the parameter does not reach the checkbox
    // while this row stays composed.
    val checkedState = remember { mutableStateOf(isChecked) }
    val items = remember { mutableStateListOf<FilterSubCategory>() }
    // Builds pairs of checked flag and title. List and Pair compare by value, so the effect below
    // restarts only when a flag or title actually changes, for example (false, "Red") becoming
    // (true, "Red").
    val sortByList = sortFilterList.map { it.isChecked to it.title }

    // The items list starts empty and is filled only when this effect runs, so the row draws
    // nothing on its very first frame.
    LaunchedEffect(sortByList) {
        items.clear()
        items.addAll(sortFilterList)
    }

    if (items.size > 0) {
        // A false isCheckbox renders a radio button whose state is read from items[selectedIndex].
        // A true isCheckbox renders a checkbox that keeps its own state.
        if (!isCheckbox) {
            sortFilterItem(items, selectedIndex, onSelectionChanged, title)
        } else {
            sortFilterCheckbox(checkedState.value, onSelectionChanged, title)
        }
    }
}

/**
 * Tappable category header with a title, an expand or collapse icon and a plain list of all its
 * sub-category titles.
 */
@Composable
fun SortFilterHeader(
    title: String,
    isExpanded: Boolean,
    sortFilterList: List<FilterSubCategory>,
    onClick: () -> Unit
) {
    // A remembered source with null indication makes the whole header tappable without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
            .padding(start = themeSpacing().medium, top = themeSpacing().small)
            .animateContentSize()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                title,
                Modifier.weight(1f),
                themeTypography().subtitle.copy(color = themeColors().textPrimary),
                TextAlign.Left
            )
            // The icon resource depends only on isExpanded, and tapping it flips the flag through
            // onClick.
            val painter = if (isExpanded) {
                painterResource(2131230875)
            } else {
                painterResource(2131230873)
            }
            Icon(
                painter = painter,
                contentDescription = appStrings().iconContentDescription(),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = themeSpacing().medium)
            )
        }

        // Uses the same mirror-then-render pattern as SortFilterSection, so the titles appear one
        // frame after the effect fills the list.
        val items = remember { mutableStateListOf<FilterSubCategory>() }
        val sortByList = sortFilterList.map { it.isChecked to it.title }

        LaunchedEffect(sortByList) {
            items.clear()
            items.addAll(sortFilterList)
        }

        if (items.size > 0) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // Lists every sub-category title, checked or not, in list order.
                for (item in items) {
                    StyledText(
                        item.title,
                        Modifier.padding(end = AppTheme.spacing.extraSmall),
                        AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                        TextAlign.Start
                    )
                }
            }
        }
    }
}

/**
 * Checkbox that keeps its own checked state and reports every toggle.
 */
@Composable
fun sortFilterCheckbox(
    isChecked: Boolean,
    onSelectionChanged: (Boolean) -> Unit,
    title: String
) {
    // Local state lets the box redraw at once on tap. Only the first isChecked value seeds it.
    val checkedState = remember { mutableStateOf(isChecked) }
    val modifier = Modifier.padding(
        start = AppTheme.spacing.medium,
        top = AppTheme.spacing.medium,
        bottom = AppTheme.spacing.medium
    )

    LabeledCheckbox(
        checkedState.value,
        { checked ->
            checkedState.value = checked
            // Reports after the local update, and FilterSheetContent uses this to write isChecked
            // on the shared sub-category.
            onSelectionChanged(checked)
        },
        title,
        size = CheckboxSize.SMALL,
        modifier = modifier
    )
}

@Composable
fun sortFilterItem(
    sortFilterList: SnapshotStateList<FilterSubCategory>,
    index: Int,
    onSelectionChanged: (Boolean) -> Unit,
    title: String
) {
    val modifier = Modifier.padding(
        start = AppTheme.spacing.medium,
        top = AppTheme.spacing.medium,
        bottom = AppTheme.spacing.medium
    )
    // Assumes index is within the list. An index past the end throws IndexOutOfBoundsException
    // during composition.
    val isSelected = sortFilterList[index].isChecked

    LabeledRadioButton(
        modifier,
        isSelected,
        { selected -> onSelectionChanged(selected) },
        title,
        size = RadioButtonSize.SMALL
    )
}

/**
 * Filter icon that opens the bottom sheet and owns its open flag and sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterButtonBar(
    filterDataList: List<FilterCategory>,
    component: ComponentDelegate,
    dispatcher: LambdaDispatcher?
) {
    // The scope is tied to this composition and is needed to call the suspending
    // sheetState.hide().
    val coroutineScope = rememberCoroutineScope()
    val showSheet = remember { mutableStateOf(false) }
    // skipPartiallyExpanded opens the sheet fully, and a confirmValueChange that always returns
    // true accepts every drag or dismiss state change.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    val onDismiss: () -> Unit = { coroutineScope.launch { sheetState.hide() } }

    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Tint Color.Unspecified draws the drawable in its own colors instead of tinting it.
        Icon(
            painter = painterResource(2131231000),
            contentDescription = appStrings().filter,
            modifier = Modifier.clickable { showSheet.value = true },
            tint = Color.Unspecified
        )
    }

    // The sheet exists only while the flag is true. onHide resets it, which removes the sheet and
    // its remembered expansion state.
    if (showSheet.value) {
        ShowFilterBottomSheet(
            filterDataList,
            sheetState,
            onDismiss,
            component,
            dispatcher,
            onHide = { showSheet.value = false }
        )
    }
}
