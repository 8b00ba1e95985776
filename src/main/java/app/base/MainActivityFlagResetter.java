/*
 * Runnable that clears actionPending on the MainActivity it was built with; the case 0 branch and
 * the default branch do the same thing, so every caseId clears the flag.
 */
package app.base;

import com.ralvemex.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityFlagResetter implements Runnable {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityFlagResetter(MainActivity mainActivity, int caseId) {
        this.caseId = caseId;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                MainActivity mainActivity = this.activity;
                int marker = MainActivity.CLASS_MARKER;
                // Fails with an exception on a null activity before the flag is touched; the same
                // check repeats in the default branch.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.actionPending = false;
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                int marker = MainActivity.CLASS_MARKER;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.actionPending = false;
                return;
            }
        }
    }
}
