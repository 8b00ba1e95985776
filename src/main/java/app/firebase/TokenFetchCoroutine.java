package app.firebase;

import android.app.Activity;

import dd.e0_2;
import dd.h1_2;
import dd.k0_2;
import dd.s;
import dd.u_2;

import gd.m_2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * When invoked, starts AuthenticateUserContinuation as a coroutine and returns that coroutine
 * object.
 */
public final class TokenFetchCoroutine extends Lambda implements Function0 {
    public final SharedViewModel viewModel;
    public final String activityId;
    public final String customerID;
    public final Activity activity;
    public final boolean phoneLogin;


    /**
     * str is stored as activityId and str2 as customerID. Swapping them at a call site still
     * compiles.
     */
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
        u_2 coroutineDispatcher = k0_2.a;
        h1_2 mainDispatcher = m_2.a;
        AuthenticateUserContinuation block = new AuthenticateUserContinuation(this.viewModel, this.activity, this.activityId, this.customerID, this.phoneLogin, null);
        // Builds the coroutine context, adding the fallback dispatcher when no interceptor is present
        CoroutineContext context = s.a(EmptyCoroutineContext.INSTANCE, mainDispatcher, true);
        u_2 fallbackDispatcher = k0_2.a;
        // The comparison is by reference, so a context that is the fallback dispatcher itself is
        // left unchanged.
        CoroutineContext newContext = context != fallbackDispatcher && context.get(ContinuationInterceptor.Key) == null ? context.plus(fallbackDispatcher) : context;
        dd.a_2 coroutine = new e0_2<>(newContext, true);
        coroutine.P(1, coroutine, block);
        // The caller receives the coroutine object, not the block's result.
        return coroutine;
    }
}
