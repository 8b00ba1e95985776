/*
 * Handles three profile-screen buttons by mode. Mode 0 opens the system settings screen, mode 1
 * skips the profile by launching SkipProfileSubmit on the main dispatcher, and any other mode
 * shows the gender popup.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final CompleteProfileFragment fragment;

    public ProfileClickListener( CompleteProfileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The action is the platform's main settings screen, which the fragment starts
                // through its host activity.
                Intent intent = new Intent("android.settings.SETTINGS");
                this.fragment.startActivity(intent);
                break;
            case 1:
                // The bar is shown before launching; SkipSubmitCallback hides it whether the
                // request succeeds or fails.
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                GlobalScope scope = GlobalScope.INSTANCE;
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SkipProfileSubmit(fragment, null));
                break;
            default:
                Context context = this.fragment.requireContext();
                AppCompatEditText editText = this.fragment.binding.genderInput;
                // The popup is anchored to the gender field so the menu opens beside it;
                // GenderMenuListener stores the pick and rewrites the field's text.
                PopupMenu popupMenu =new PopupMenu( context, editText);
                popupMenu.getMenuInflater().inflate(R.menu.gender_menu,popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new GenderMenuListener(this.fragment));
                popupMenu.show();
                break;
        }
    }

}
