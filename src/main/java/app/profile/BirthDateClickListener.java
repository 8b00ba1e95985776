/*
 * Handles two profile-screen buttons chosen by mode. Mode 0 shows the progress bar and launches a
 * profile submit on the main dispatcher. Any other mode opens a date picker whose choice
 * BirthDateListener writes back into the form.
 */
package app.profile;

import android.app.DatePickerDialog;
import android.view.View;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

import java.util.Calendar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class BirthDateClickListener implements View.OnClickListener {
    public final int mode;
    public final CompleteProfileFragment fragment;

    public BirthDateClickListener( CompleteProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar;
        switch(this.mode) {
            case 0:
                    // With an image chosen, the multipart submit sends it along with the fields.
                    // Otherwise the JSON submit sends only gender and birth date. Either one's
                    // callback hides the progress bar again.
                    if(this.fragment.imageFile != null) {
                        this.fragment.binding.progressBar.setVisibility(View.VISIBLE);
                        GlobalScope scope = GlobalScope.INSTANCE;
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new CompleteProfileSubmit(this.fragment, null));
                    } else {
                        this.fragment.binding.progressBar.setVisibility(View.VISIBLE);
                        GlobalScope scope = GlobalScope.INSTANCE;
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new JsonProfileSubmit(this.fragment, null));
                    }
                    break;
            default:
                // The Calendar fields YEAR, MONTH and DAY_OF_MONTH seed the picker with today.
                // MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged.
                calendar = Calendar.getInstance();
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                DatePickerDialog dialog = new DatePickerDialog(this.fragment.requireContext(), R.style.DialogTheme, new BirthDateListener(this.fragment), year, month, day);
                 dialog.show();
                 break;
        }
    }


}
