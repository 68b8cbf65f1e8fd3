// Stand-in for com.tsongkha.spinnerdatepicker.DatePickerDialog (SpinnerDatePicker, not served): a dialog holding a date picker.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker datePicker;

    DatePickerDialog(Context context, int spinnerTheme, OnDateSetListener callBack, Calendar defaultDate,
                     Calendar minDate, Calendar maxDate, boolean showTitle) {
        super(context);
        datePicker = new DatePicker(spinnerTheme == 0 ? context : new ContextThemeWrapper(context, spinnerTheme));
        datePicker.setMinDate(minDate.getTimeInMillis());
        datePicker.setMaxDate(maxDate.getTimeInMillis());
        datePicker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> {
                    if (showTitle) setTitle(title(year, month, day));
                });
        setView(datePicker);
        if (showTitle) setTitle(title(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth()));
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (DialogInterface dialog, int which) -> {
            datePicker.clearFocus();
            if (callBack != null) {
                callBack.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (OnClickListener) null);
    }

    private static String title(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime());
    }
}
