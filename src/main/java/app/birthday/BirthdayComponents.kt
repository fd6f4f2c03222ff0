/*
 * Shows a read-only birthday field and a month-and-day picker built from two scrolling lists, and
 * hands back a zero-based month, a day and a label. The field sits under a transparent button, and
 * that button opens the picker dialog. The dialog keeps the month and day as plain locals, fed by
 * the picker callbacks, and reports them only when its button is clicked. File-level today's day
 * and month give the pickers their starting rows and are reset whenever the field text is empty.
 */
@file:JvmName("BirthdayComponents")

package app.birthday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.component.base.ErrorMessage
import app.strings.AppStrings
import app.support.FormTextField
import app.support.ProducerHelpers.currentSpacing
import app.theme.DesignSystem
import app.theme.toComposeColor
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Written only here and when the field text is empty, so the pickers always open on today's day
 * and month.
 */
private var currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
private var currentMonth = Calendar.getInstance().get(Calendar.MONTH)

/**
 * Twelve short English month names, where index 0 is January, matching the zero-based Calendar
 * month constants; a month whose display name is null is skipped, which would shorten the list.
 */
internal val monthNames = ArrayList<String>().also { months ->
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.MONTH, Calendar.JANUARY)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    repeat(12) {
        calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH)?.let { months.add(it) }
        calendar.add(Calendar.MONTH, 1)
    }
}

@Composable
fun BirthdayTextField(
    modifier: Modifier,
    text: String,
    showDialog: Boolean = true,
    hint: String = AppStrings.current().birthdayHint(),
    errorMessage: ErrorMessage? = null,
    hasError: Boolean = true,
    onBirthdayFieldSelected: (Int) -> Unit,
    onBirthDayChanged: (Int, Int, String) -> Unit
) {
    // An empty field resets the picker start to today, for example the 15th of March giving day 15
    // and month 2.
    if (text.isEmpty()) {
        currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    }
    // The confirm button is drawn after the text field in the same Box, so it lies over the field
    // and takes its taps.
    Box(modifier = modifier.fillMaxWidth()) {
        FormTextField(
            value = text,
            onValueChanged = {
                onBirthdayFieldSelected(0)
            },
            label = AppStrings.current().birthdayLabel(),
            errorMessage = errorMessage,
            isReadOnly = true,
            showHintOnFocus = showDialog,
            placeholder = {
                if (hasError) {
                    Text(text = hint)
                }
            }
        )
        if (showDialog) {
            ConfirmButton(onBirthDayChanged)
        }
    }
}

/**
 * Keeps the picked month and day in plain locals rather than Compose state, so picker changes
 * cause no recomposition; the click lambda reads them at click time, then reports them with the
 * label and closes.
 */
@Composable
fun BirthdayDialog(
    label: String,
    onBirthdayChanged: (Int, Int, String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Starts at today, so clicking without scrolling returns the current month and day.
    var month = currentMonth
    var day = currentDay

    Surface(
        modifier = Modifier.background(Color.White, RectangleShape)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = label)
            // The first callback gets the chosen month name and stores its index in monthNames, or
            // -1 if absent. The second gets the day text and parses it.
            BirthdayPickers(
                { month = monthNames.indexOf(it) },
                { day = it.toInt() }
            )
            Button(
                onClick = {
                    onBirthdayChanged(month, day, label)
                    onDismissRequest()
                }
            ) {
                Text(text = label)
            }
        }
    }
}

@Composable
fun BirthdayPickers(
    setDay: (String) -> Unit,
    setMonth: (String) -> Unit
) {
    // The month picker opens on today's month; its list index equals the Calendar month, for
    // example 2 for March.
    val extraItemCount = currentMonth
    val monthLabels = monthNames
    val spacing = DesignSystem.LocalSpacing.current
    // Holds the day list and is replaced whenever the month changes, so the day picker follows the
    // month: picking "Feb" gives index 1 and 29 days.
    val days = remember { mutableStateOf(daysForMonth(currentMonth)) }

    Row(
        modifier = Modifier.fillMaxWidth().height(120.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        ScrollPicker(
            modifier = Modifier.width(spacing.spacingXLarge),
            items = monthLabels,
            startIndex = extraItemCount,
            onItemSelected = { month ->
                setDay(month)
                days.value = daysForMonth(monthNames.indexOf(month))
            }
        )
        Spacer(modifier = Modifier.fillMaxHeight().width(14.dp))

        // Both branches give currentDay minus 1, so the 15th maps to row 14.
        val currentDayIndex = if (currentDay == 1) 0 else currentDay - 1
        ScrollPicker(
            modifier = Modifier.width(spacing.spacingLarge),
            items = days.value,
            startIndex = currentDayIndex,
            onItemSelected = { setMonth(it) }
        )
    }
}

@Composable
fun ScrollPicker(
    modifier: Modifier,
    items: List<String>,
    startIndex: Int,
    onItemSelected: (String) -> Unit
) {
    // The row at the top of the padded list, framed by the centre lines, counts as selected.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)
    // Text of the row last composed at the selected index; it is what the picker reports.
    val value = remember { mutableStateOf("") }
    // The first visible row counts as selected, because the top padding places it between the
    // lines.
    val pickerState = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val selectedIndex = pickerState.value
    // Keyed on whether scrolling has stopped, so it runs once at start and again each time
    // scrolling starts or stops, and reports only when the list is at rest.
    LaunchedEffect(!listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            onItemSelected(value.value)
        }
    }
    // At 106dp tall, the centre is at 53dp, which the line offsets and content padding are
    // measured from.
    Box(modifier = modifier.height(106.dp).width(currentSpacing().spacingXLarge)) {
        LazyColumn(
            modifier = Modifier.width(currentSpacing().spacingXLarge),
            state = listState,
            // Padding places the first row between the lines (53dp centre minus 14dp) and lets the
            // last row scroll up to them (106dp minus 75dp).
            contentPadding = PaddingValues(top = 39.dp, bottom = 31.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            itemsIndexed(items) { index, item ->
                if (index == selectedIndex) {
                    // Records the selected row's text while that row is composed.
                    value.value = item
                }
                Box(modifier = Modifier.height(36.dp), contentAlignment = Alignment.Center) {
                    Text(text = item)
                }
            }
        }
        // Lines above and below the selected row
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .height(1.dp)
                .width(currentSpacing().spacingLarge)
                .offset(y = (-14).dp)
                .background(DesignSystem.colors.borderInformationDefault.toComposeColor(), RectangleShape)
        )
        // This line sits 36dp below the first, at 75dp from the top, exactly one row height apart.
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .height(1.dp)
                .width(currentSpacing().spacingLarge)
                .offset(y = 22.dp)
                .background(DesignSystem.colors.borderInformationDefault.toComposeColor(), RectangleShape)
        )
    }
}

@Composable
fun ConfirmButton(onBirthDayChanged: (Int, Int, String) -> Unit) {
    // Whether the dialog is showing; it lives here, so each confirm button controls its own
    // dialog.
    val showDialog = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        // A transparent, flat, full-width 75dp button aligned to the bottom; a tap sets the flag
        // that composes the dialog inside its content.
        Button(
            onClick = { showDialog.value = true },
            modifier = Modifier
                .fillMaxWidth()
                .height(75.dp)
                .padding(top = DesignSystem.LocalSpacing.current.spacingMedium)
                .align(Alignment.BottomCenter),
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            )
        ) {
            if (showDialog.value) {
                BirthdayDialog(
                    label = AppStrings.current().birthdayLabel(),
                    onBirthdayChanged = onBirthDayChanged,
                    onDismissRequest = { showDialog.value = false }
                )
            }
        }
    }
}

// Month is zero-based; February always offers the 29th
private fun daysForMonth(month: Int): List<String> {
    // Unlisted months (April, June, September, November) get 30 days, as does -1, the index of a
    // name not found.
    val range = when (month) {
        Calendar.JANUARY -> 1..31
        1 -> 1..29
        Calendar.MARCH,
        Calendar.MAY,
        Calendar.OCTOBER,
        Calendar.DECEMBER,
        Calendar.JULY,
        Calendar.AUGUST -> 1..31
        else -> 1..30
    }
    // Day labels start at "1", so row index plus one is the day.
    return range.map { it.toString() }
}

/**
 * The [items] in a list, the one at [index] selected; a tap on one hands its index to [onSelect]. In the order the
 * restart lambda (`nativeCommerce.components.SelectableListContent`) hands its arguments (index, flags and composer first).
 */
@Suppress("UNCHECKED_CAST")
fun SelectableItemList(index: Int, changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier?, items: List<*>, onSelect: (Int) -> Unit) {
    // Each row is selectable, and its radio button shows the row matching index; the row gets the
    // tap, since the radio button's onClick is null.
    val list: @Composable () -> Unit = {
        LazyColumn(modifier ?: Modifier) {
            itemsIndexed(items) { position, item ->
                Row(Modifier.fillMaxWidth().selectable(selected = position == index) { onSelect(position) }.padding(8.dp)) {
                    androidx.compose.material.RadioButton(selected = position == index, onClick = null)
                    Text(item.toString())
                }
            }
        }
    }
    (list as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
