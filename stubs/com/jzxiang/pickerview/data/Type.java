// Stand-in for the unserved jzxiang pickerview: which wheels a TimePickerDialog shows (Calendar fields, largest first).
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public enum Type {
    YEAR_MONTH_DAY(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH),
    HOURS_MINS(Calendar.HOUR_OF_DAY, Calendar.MINUTE);

    public final int[] fields;

    Type(int... fields) {
        this.fields = fields;
    }
}
