// Stand-in for com.tsongkha.spinnerdatepicker.DatePicker (SpinnerDatePicker, not served): the framework date picker.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

/**
 * Unlike the library's own spinner view, this is the framework picker, whose calendar or spinner
 * look follows the theme.
 */
public class DatePicker extends android.widget.DatePicker {
    public DatePicker(Context context) {
        super(context);
    }
}
