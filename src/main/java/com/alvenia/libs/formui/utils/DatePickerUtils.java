/*
 * Date picker dialog that, on Android 7.0 (API 24), uses reflection to replace any non-spinner
 * picker delegate with a spinner delegate. Once attached to a window, it tints the title, the
 * title divider and the day, month and year spinner dividers with a highlight color. The color is
 * kept in a static field that each constructor call overwrites, so every instance and the static
 * colorizeDatePicker helper use the color from the most recent construction. Reflection failures
 * in both paths are swallowed, which leaves the stock dialog look.
 */
package com.alvenia.libs.formui.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class DatePickerUtils extends DatePickerDialog {

    /**
     * Static, not per instance: the constructor sets it, and tintNumberPicker and
     * onAttachedToWindow read it; a value of -1 or 0 turns tinting off.
     */
    private static int highlightColor;

    public DatePickerUtils(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth, int highlightColor) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        DatePickerUtils.highlightColor = highlightColor;
        // Workaround for android 7 bugs
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                // findField tries the name first and then falls back to a field of the given type;
                // if it returns null, the get call throws and the outer catch leaves the dialog
                // unchanged.
                Field datePickerField = findField(DatePickerDialog.class, DatePicker.class, "mDatePicker");
                DatePicker datePicker = (DatePicker) datePickerField.get(this);
                Field delegateField = findField(DatePicker.class, Class.forName("android.widget.DatePicker$DatePickerDelegate"), "mDelegate");
                Object delegate = delegateField.get(datePicker);
                Class<?> spinnerDelegate = Class.forName("android.widget.DatePickerSpinnerDelegate");

                // The swap is skipped when the picker already uses the spinner delegate.
                if (delegate.getClass() != spinnerDelegate) {
                    Constructor spinnerDelegateConstructor = spinnerDelegate.getDeclaredConstructor(DatePicker.class, Context.class,
                            AttributeSet.class, int.class, int.class);
                    spinnerDelegateConstructor.setAccessible(true);

                    // Snapshot of the current child views, kept so they can be put back if
                    // building the spinner delegate fails.
                    View[] oldViews = new View[datePicker.getChildCount()];
                    for (int i = 0; i < oldViews.length; i++) {
                        oldViews[i] = datePicker.getChildAt(i);
                    }
                    delegateField.set(datePicker, null);
                    datePicker.removeAllViews();

                    // Instantiate a DatePickerSpinnerDelegate
                    Object spinnerDelegateObj;
                    try {
                        spinnerDelegateObj = spinnerDelegateConstructor.newInstance(datePicker, context,
                                null, android.R.attr.datePickerStyle, 0);
                    } catch (Exception ex) {
                        // On failure the old views and delegate are put back before rethrowing;
                        // the outer catch then swallows the error, so the dialog keeps its
                        // original picker.
                        datePicker.removeAllViews();
                        for (View oldView : oldViews) {
                            datePicker.addView(oldView);
                        }
                        delegateField.set(datePicker, delegate);
                        throw ex;
                    }
                    delegateField.set(datePicker, spinnerDelegateObj);

                    datePicker.setCalendarViewShown(false);
                    datePicker.setSpinnersShown(true);

                    // Re-initialises the picker with the date given to this constructor and
                    // registers this dialog as the change listener, so the new spinners show the
                    // requested date and report changes here.
                    datePicker.init(year, monthOfYear, dayOfMonth, this);
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns the accessible field named expectedName, or else the first declared field whose type
     * is exactly fieldClass, or else null; only objectClass's own declared fields are searched,
     * not its superclasses.
     */
    private Field findField(Class objectClass, Class fieldClass, String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) { }
        Field[] fields = objectClass.getDeclaredFields();
        for (Field field : fields) {
            if (field.getType() == fieldClass) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    /**
     * Replaces the picker's mSelectionDivider with a ColorDrawable of highlightColor; a null
     * picker, or one with no children, is left untouched, and reflection errors are ignored.
     */
    private static void tintNumberPicker(NumberPicker view) {
        if (view == null) {
            return;
        }
        final int count = view.getChildCount();
        for (int i = 0; i < count; i++) {
            try {
                Field selectorWheelPaintField = view.getClass().getDeclaredField("mSelectionDivider");
                selectorWheelPaintField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(highlightColor);
                selectorWheelPaintField.set(view, colorDrawable);
                view.invalidate();
            }
            catch(Exception e){
            }
        }
    }

    /**
     * Looks up the platform ids named day, month and year and tints each matching NumberPicker; a
     * picker that is not found comes back as null, which tintNumberPicker ignores.
     */
    public static void colorizeDatePicker(DatePicker picker) {
        Resources system = Resources.getSystem();
        int dayPickerId = system.getIdentifier("day", "id", "android");
        int monthPickerId = system.getIdentifier("month", "id", "android");
        int yearPickerId = system.getIdentifier("year", "id", "android");

        NumberPicker dayPicker = (NumberPicker) picker.findViewById(dayPickerId);
        NumberPicker monthPicker = (NumberPicker) picker.findViewById(monthPickerId);
        NumberPicker yearPicker = (NumberPicker) picker.findViewById(yearPickerId);

        tintNumberPicker(dayPicker);
        tintNumberPicker(monthPicker);
        tintNumberPicker(yearPicker);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        //Get the highlight color passed to the constructor
        int color = highlightColor;
        // Both -1 and 0 mean there is no highlight color, so nothing is tinted.
        if (color == -1 || color == 0) {
            return;
        }

        try {
            //Get the Dialog's title and divider resource ids
            int titleId = getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
            int dividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);

            //Get the dialog Title
            View divider = findViewById(dividerId);
            TextView title = (TextView) findViewById(titleId);

            // If either view is absent the method returns early, and the date picker is then not
            // tinted either.
            if (divider == null || title == null) {
                return;
            }

            //Set Color
            divider.setBackgroundColor(color);
            title.setTextColor(color);

            colorizeDatePicker(getDatePicker());
        }
        catch (Exception e){

        }
    }
}
