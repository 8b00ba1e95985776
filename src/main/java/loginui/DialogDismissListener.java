/*
 * Click listener configured by an integer: type 0 ignores clicks and any other value dismisses the
 * shared AppUtils.messageDialog, so NO_OP and DISMISS cover both behaviours as reusable instances.
 */
package loginui;

import android.view.View;

import app.popup.AppUtils;

public final class DialogDismissListener implements View.OnClickListener {
    public static final DialogDismissListener NO_OP = new DialogDismissListener(0);
    public static final DialogDismissListener DISMISS = new DialogDismissListener(1);

    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            // NO_OP
        } else {
            AppUtils.messageDialog.dismiss();
        }
    }
}
