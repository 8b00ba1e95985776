/*
 * Acts as a Function0 that starts a new AuthenticateUserContinuation coroutine on each invoke and
 * returns its Deferred handle. The coroutine runs in GlobalScope on the main dispatcher. The view
 * model, activity, two id strings and phone-login flag given to the constructor are passed to it
 * unchanged.
 */
package app.firebase;

import android.app.Activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TokenFetchCoroutine extends Lambda implements Function0 {
    public final SharedViewModel viewModel;
    public final String activityId;
    public final String customerID;
    public final Activity activity;
    public final boolean phoneLogin;


    public TokenFetchCoroutine(SharedViewModel viewModel, Activity activity1, String str, String str2, boolean z) {
        super(0);
        this.viewModel = viewModel;
        this.activity = activity1;
        this.activityId = str;
        this.customerID = str2;
        this.phoneLogin = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AuthenticateUserContinuation block = new AuthenticateUserContinuation(this.viewModel, this.activity, this.activityId, this.customerID, this.phoneLogin, null);
        // CoroutineStart.DEFAULT schedules the block right away, and GlobalScope keeps the
        // coroutine from being cancelled along with any caller's scope.
        return BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
    }
}
