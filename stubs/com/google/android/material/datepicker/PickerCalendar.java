// Stand-in for the material date picker's MaterialCalendar (its recyclerView is package-private in the served jar), as DelayedActionRunnable kind 1 and ViewClickListener's default call it; compile-only, no job reaches it.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class PickerCalendar {
    public RecyclerView recyclerView;
    public int selector;

    /**
     * Ignores the argument, and selector is not updated.
     */
    public void setSelector(int selector) {
    }
}
