package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The one "syncing apps" popup: shown while the app list is read again after a package change,
 * dismissed when a screen that shows the list opens.
 */
public final class PopupHelper {
    private static PopupHelper instance;
    private final Context context;
    private AlertDialog dialog;

    private PopupHelper(Context context) {
        this.context = context;
    }

    public static PopupHelper of(Context context) {
        if (instance == null || instance.context != context) {
            if (instance != null) {
                instance.dismiss();
            }
            instance = new PopupHelper(context);
        }
        return instance;
    }

    public static PopupHelper from(Context context) {
        return of(context);
    }

    public void show() {
        if (this.dialog == null) {
            this.dialog = new AlertDialog.Builder(this.context).setView(new ProgressBar(this.context)).setCancelable(false).create();
        }
        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    public void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
