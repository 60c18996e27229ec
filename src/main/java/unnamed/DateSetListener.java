/*
 * Date picker callback for the event form; one instance per calendar, and that calendar's identity
 * picks which row is updated.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.evvolor.qrcodescanner.view.ViewCreateQrCode;

import java.util.Calendar;

/**
 * Writes the picked day into the event's start or end calendar (the time of day stays) and shows
 * it in the matching row.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ViewCreateQrCode view;
    public final Calendar calendar;

    public DateSetListener(ViewCreateQrCode view, Calendar calendar) {
        this.view = view;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // month is 0-based in both DatePicker and Calendar, so it passes through unchanged; hour
        // and minute stay as they were.
        calendar.set(year, month, dayOfMonth);
        // Compared by reference: any calendar other than view.startCalendar updates the end row.
        TextView text = calendar == view.startCalendar ? view.txtStartEvent : view.txtEndEvent;
        text.setText(FormatUtils.formatDate(calendar.getTime()));
    }
}
