/*
 * Holds direct references to the views of one screen layout: a header text, a
 * MaterialCalendarView, a RecyclerView, an empty-state layout, and title and subtitle texts, all
 * fixed at construction. Callers read these public fields instead of looking views up by id.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalendarBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView headerText;
    public final LinearLayout emptyLayout;
    public final TextView subtitleText;
    public final MaterialCalendarView calendarView;

    public CalendarBinding(ConstraintLayout layout, TextView headerText, MaterialCalendarView calendarView, RecyclerView recyclerView, LinearLayout emptyLayout, TextView titleText, TextView subtitleText) {
        this.headerText = headerText;
        this.calendarView = calendarView;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
