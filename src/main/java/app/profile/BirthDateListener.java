/*
 * Formats the date picked in the birth-date dialog as year-month-day with a two-digit month and
 * day, and puts it in the date-of-birth field that the submit classes read.
 */
package app.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
   public final CompleteProfileFragment fragment;

   public BirthDateListener(CompleteProfileFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
      // The picker's month is zero-based, so March arrives as 2; year 1990, month 2, day 7 becomes
      // "1990-03-07".
      int monthNumber = month + 1;
      String monthText = monthNumber + "";
      String paddedMonth;
       if(monthNumber < 10) {
           paddedMonth = "0" + monthNumber;
       } else {
           paddedMonth = monthText;
       }
      String dayText = day + "";
      String paddedDay;
      if(day < 10) {
         paddedDay = "0" + day;
      } else {
         paddedDay = dayText;
      }

      String selectedDate = year + "-" + paddedMonth + "-" + paddedDay;
      fragment.binding.dateOfBirthInput.setText(selectedDate);
   }
}
