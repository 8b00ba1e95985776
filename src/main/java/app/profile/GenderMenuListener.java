/*
 * Turns a gender popup pick into a code stored on the fragment and shows the matching label in the
 * gender field.
 */
package app.profile;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

import java.util.Objects;

public final class GenderMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final CompleteProfileFragment fragment;
   public GenderMenuListener(CompleteProfileFragment fragment) {
       this.fragment=fragment;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      // Items map to "1", "3" and "2"; any other id leaves the previous code in place.
      int id = item.getItemId();
      if(id == R.id.one) {
          fragment.message = "1";
      } else if(id == R.id.three) {
          fragment.message = "3";
      } else if(id == R.id.two) {
          fragment.message = "2";
      }

      // Labels follow the stored code, so "3" and a null code both show "Others".
      String genderLabel = "Others";
      if(Objects.equals(fragment.message, "1")) {
         genderLabel = "Male";
      } else if(Objects.equals(fragment.message, "2")) {
         genderLabel = "Female";
      }

      fragment.binding.genderInput.setText(genderLabel);
      return true;
   }
}
