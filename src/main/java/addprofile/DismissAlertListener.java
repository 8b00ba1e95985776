/*
 * A stateless dialog button handler whose single shared INSTANCE dismisses the dialog whose button
 * was pressed.
 */
package addprofile;

import android.content.DialogInterface;

public final class DismissAlertListener implements DialogInterface.OnClickListener {

    public static final DismissAlertListener INSTANCE = new DismissAlertListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
