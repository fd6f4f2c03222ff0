/*
 * An edit text that shows no keyboard; a touch opens a themed date picker limited to a single
 * fixed year, with the year selector hidden. The current text is parsed into a shared Calendar
 * that seeds the picker's month and day. onDateSet writes the chosen date back into that Calendar,
 * keeps it as selectedDate and shows it formatted with the configured pattern. Cancelling the
 * picker drops the Calendar, so the next opening starts again from the text or from today.
 */
package com.alvenia.libs.formui.edittext;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import formui.R;

import com.alvenia.libs.formui.utils.DatePickerUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Form edit text that picks a date from a dialog
 */
public class LBACustomDatePickerEditText extends LBAFormEditText
        implements DatePickerDialog.OnDateSetListener {

    private Date selectedDate;
    private Calendar calendar;
    private int pickerColor;
    /**
     * The default "MMMM dd" output, such as "March 05", can be parsed back by setCalendarFromText.
     */
    private String datePattern = "MMMM dd";
    /**
     * The only year the picker offers. It is appended to the text before parsing.
     */
    private int defaultYear = 2016;
    private SimpleDateFormat dateFormat;
    private DatePickerUtils datePickerDialog;

    public LBACustomDatePickerEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, so no keyboard appears and the value changes only through the picker
        // opened from onTouch.
        getEditTextView().setFocusable(false);
    }

    /**
     * For example "March 05" becomes "March 05 2016" and parses to month 2 (zero-based), day 5.
     * Empty or unparseable text leaves the Calendar as it was.
     */
    private void setCalendarFromText(String dateText) {
        Calendar cal = getCalendarInstance();
        try {
            if (!(TextUtils.isEmpty(dateText))) {
                SimpleDateFormat defaultDateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.US);
                Date date = defaultDateFormat.parse(dateText + " " + defaultYear);
                cal.setTime(date);
            }
        } catch (ParseException e) {
        }
    }

    public Calendar getCalendarInstance() {
        // Created lazily and shared by parsing, picker setup and onDateSet. The cancel listener
        // sets it back to null.
        if (calendar == null) calendar = Calendar.getInstance();
        return calendar;
    }

    public Date getDate() {
        return selectedDate;
    }

    @Override
    public void onDateSet(final DatePicker view, int year, int month, int day) {
        // Writes into the shared Calendar, so its time of day is kept. The month arrives
        // zero-based from the picker.
        Calendar cal = getCalendarInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        selectedDate = new Date(cal.getTimeInMillis());
        // dateFormat is built in setupAttributes from the datePattern attribute.
        setEditTextValue(dateFormat.format(selectedDate));
    }

    /**
     * Opens the date picker on touch up instead of showing the keyboard
     *
     * @param v     Current Android screen view View.
     * @param event Type of event.
     * @return true when the touch opened the date picker, otherwise false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The current text seeds the picker's month and day.
            DatePickerDialog mDatePicker = createDatePicker(getEditTextValue());
            mDatePicker.show();
            return true;
        }
        return false;
    }

    /**
     * Creates an instance of the DatePickerDialog
     *
     * @return the instance of the Dialog.
     */
    public DatePickerDialog createDatePicker(String dateText) {
        // The Calendar is fetched before parsing, so it is the same instance setCalendarFromText
        // fills in.
        Calendar cal = getCalendarInstance();
        setCalendarFromText(dateText);
        datePickerDialog = new DatePickerUtils(new ContextThemeWrapper(
                    getContext(), R.style.DatePickerTheme), this,
                defaultYear, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), pickerColor) {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // Re-applies the fixed title after the superclass handles each date change.
                setTitle(getContext().getString(R.string.date_picker_title));
            }
        };

        //Hide year view into picker
        try {
            // Finds the platform's own "year" view by its system id. If it can't be found or the
            // lookup throws, the year stays visible.
            int yearSpinnerId = Resources.getSystem().getIdentifier("year", "id", "android");
            View pickerSpinner = datePickerDialog.getDatePicker().findViewById(yearSpinnerId);
            if (pickerSpinner != null) {
                pickerSpinner.setVisibility(View.GONE);
            }
        } catch (Exception error) {
        }
        //Set minimal and max allowed dates in picker
        cal.set(defaultYear, Calendar.JANUARY, 1);
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        cal.set(defaultYear, Calendar.DECEMBER, 31);
        datePickerDialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        datePickerDialog.setTitle(getContext().getString(R.string.date_picker_title));
        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //On cancel reset the calendar instance to remove old values
                calendar = null;
            }
        });
        return datePickerDialog;
    }

    public void setDate(Date date) {
        // Only updates the field. The text and the Calendar stay as they were.
        selectedDate = date;
    }

    @Override
    protected void setupAttributes(AttributeSet attrs) {
        super.setupAttributes(attrs);
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LBACustomDatePickerEditText);
        pickerColor = typedArray.getColor(R.styleable.LBACustomDatePickerEditText_pickerColor,
                ContextCompat.getColor(context, R.color.form_default_color));
        String patn = typedArray.getString(R.styleable.LBACustomDatePickerEditText_datePattern);
        // A missing or empty pattern falls back to "MMMM dd".
        datePattern = !TextUtils.isEmpty(patn) ? patn : "MMMM dd";
        dateFormat = new SimpleDateFormat(datePattern, Locale.US);
        typedArray.recycle();
    }

}
