/*
 * Static helpers for coroutine start and resumption, integer ranges, map sizing and Hilt
 * entry-point lookup, plus a Resettable get() that reads a config value. launch builds the child
 * context, picks a lazy or standalone coroutine by start mode and starts it. withContext picks one
 * of three paths depending on whether the context and its interceptor change.
 * startUndispatchedOrReturn runs a block inline and turns its result into the coroutine's
 * completion state. resume moves a dispatched task's state into its continuation, swapping
 * thread-context elements around the call when undispatched.
 */
package app.base;

import config.ConfigHolder;
import config.ConfigValues;

import cancellable.CancellableStart;

import components.GeneratedComponent;
import components.GeneratedComponentManager;

import continuations.BaseContinuationImpl;
import continuations.ContinuationImpl;

import coroutinecore.Continuation;
import coroutinecore.ContinuationInterceptor;
import coroutinecore.CoroutineContext;
import coroutinecore.EmptyCoroutineContext;

import coroutineintrinsics.CoroutineSingletons;
import coroutineintrinsics.LambdaContinuation;
import coroutineintrinsics.RestrictedLambdaContinuation;

import coroutines.AbstractCoroutine;
import coroutines.CompletedExceptionally;
import coroutines.CoroutineContextKt;
import coroutines.CoroutineExceptionHandler;
import coroutines.CoroutineExceptionHandlerImplKt;
import coroutines.CoroutineScope;
import coroutines.DispatchedCoroutine;
import coroutines.DispatchedTask;
import coroutines.Job;
import coroutines.JobSupportKt;
import coroutines.LazyStandaloneCoroutine;
import coroutines.StandaloneCoroutine;
import coroutines.UndispatchedCoroutine;

import coroutinesinternal.DispatchedContinuation;
import coroutinesinternal.ScopeCoroutine;
import coroutinesinternal.ThreadContextKt;

import coroutinestart.CoroutineStartCheck;

import functions.Function2;

import intrinsics.Intrinsics;

import jc.Unit;

import ranges.IntProgression;
import ranges.IntRange;

import support.Resettable;
import support.ThrowableSupport;
import support.ValueSource;
import support.ValueSources;

import typeintrinsics.TypeIntrinsics;

import java.util.Collections;
import java.util.Map;

public class CoroutineHelpers implements Resettable {
    /**
     * Shared instance; the class holds no instance state, so get() gives the same result from any
     * instance.
     */
    public static final CoroutineHelpers INSTANCE = new CoroutineHelpers();

    /**
     * Builds a progression from from to to with step -1; for example, downTo(5, 2) has first 5,
     * last 2 and step -1.
     */
    public static final IntProgression downTo(int from, int to) {
        return new IntProgression(from, to, -1);
    }

    /**
     * The context's CoroutineExceptionHandler gets the first try; if there is none, or it throws,
     * the exception goes to handleCoroutineExceptionImpl instead.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key.$$INSTANCE);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // When the handler throws something other than the original exception, the handler
            // failure is wrapped and the original is attached as suppressed, so neither is lost; a
            // rethrow of the same object passes on unchanged.
            if (exception != handlerException) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                ThrowableSupport.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
            return;
        }
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(context, exception);
    }

    /**
     * Returns the continuation as wrapped by the context's interceptor and caches it in the
     * ContinuationImpl, so interception happens once per continuation; inputs that are not a
     * ContinuationImpl are returned as given.
     */
    public static final Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl;
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted;
            if (continuation == null) {
                CoroutineContext context = continuationImpl._context;
                Intrinsics.checkNotNull(context);
                int interceptorMarker = ContinuationInterceptor.o;
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key.$$INSTANCE);
                // With no interceptor, or one that returns null, the continuation itself is
                // cached, so later calls return it directly.
                if (interceptor == null || (continuation = interceptor.interceptContinuation(continuationImpl)) == null) {
                    continuation = continuationImpl;
                }
                continuationImpl.intercepted = continuation;
            }
        }
        return continuation;
    }

    // Bit 1 of mask selects the empty context, bit 2 the default start mode.
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object unused) {
        // For example, mask 3 discards both arguments and runs with the scope's own context and
        // start 1, while mask 0 uses both as passed.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = 1;
        }
        CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        CoroutineStartCheck.validate(start);
        AbstractCoroutine<Unit> coroutine;
        // Start mode 2 creates a LazyStandaloneCoroutine that holds the block; any other mode
        // creates a StandaloneCoroutine. The same start call, with the mode, the coroutine as
        // receiver and the block, follows either way.
        if ((start == 2 ? 1 : 0) != 0) {
            coroutine = new LazyStandaloneCoroutine(newContext, block);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    /**
     * Keeps the ends and the direction and replaces only the step size: a progression with step <=
     * 0 gets -step. For example, step(downTo(10, 1), 3) gives first 10, last 1 and step -3. A zero
     * or negative step throws IllegalArgumentException.
     */
    public static final IntProgression step(IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        int isPositive = step > 0 ? 1 : 0;
        Integer boxedStep = step;
        Intrinsics.checkNotNullParameter(boxedStep, "step");
        if (isPositive == 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        int first = progression.first;
        int last = progression.last;
        int newStep = progression.step <= 0 ? -step : step;
        return new IntProgression(first, last, newStep);
    }

    /**
     * Half-open range: until(0, 5) becomes IntRange(0, 4). When to is Integer.MIN_VALUE, to - 1
     * would overflow to MAX_VALUE, so the empty range is returned instead.
     */
    public static final IntRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            IntRange companion = IntRange.t;
            return IntRange.EMPTY;
        }
        return new IntRange(from, to - 1);
    }

    /**
     * Merges context onto the caller's context, fails fast if the merged Job is no longer active,
     * then runs block in one of three ways.
     */
    public static final Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext;
        // A plain plus is used when nothing in context needs copying; otherwise foldCopies merges
        // the copyable elements.
        if (!CoroutineContextKt.hasCopyableElements(context)) {
            newContext = oldContext.plus(context);
        } else {
            newContext = CoroutineContextKt.foldCopies(oldContext, context, false);
        }
        Job job = newContext.get(Job.Key.$$INSTANCE);
        if (job != null && !job.isActive()) {
            // A cancelled or finished Job makes the call throw its CancellationException before
            // block runs.
            throw job.getCancellationException();
        }
        Object result;
        // If the context object is unchanged, block runs inline in a ScopeCoroutine with no
        // thread-context switch.
        if (newContext == oldContext) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(newContext, continuation);
            result = startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.$$INSTANCE;
            // If the interceptor is the same but other elements changed, block still runs inline,
            // with the new thread-context elements installed for the call and restored in finally
            // even if block throws.
            if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                UndispatchedCoroutine undispatched = new UndispatchedCoroutine<>(newContext, continuation);
                Object oldValue = ThreadContextKt.updateThreadContext(newContext, null);
                try {
                    result = startUndispatchedOrReturn(undispatched, undispatched, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(newContext, oldValue);
                }
            } else {
                // A different interceptor means block is started cancellable on a
                // DispatchedCoroutine, and getResult() supplies what this call returns.
                DispatchedCoroutine dispatched = new DispatchedCoroutine<>(newContext, continuation);
                CancellableStart.startCoroutineCancellable(block, dispatched, dispatched, null, 4);
                result = dispatched.getResult();
            }
        }
        return result;
    }

    @Override
    public Object get() {
        ValueSource source = ValueSources.DEFAULT;
        return ((ConfigValues) ConfigHolder.INSTANCE.supplier.get()).value();
    }

    /**
     * Builds the first continuation for block without interception. A BaseContinuationImpl creates
     * it itself from receiver and completion. Any other Function2 is wrapped, in a
     * RestrictedLambdaContinuation when completion has the empty context and otherwise in a
     * LambdaContinuation that carries that context.
     */
    public static final Continuation createCoroutineUnintercepted(Function2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuation;
        if (block instanceof BaseContinuationImpl) {
            continuation = ((BaseContinuationImpl) block).create(receiver, completion);
        } else {
            CoroutineContext context = completion.getContext();
            continuation = context == EmptyCoroutineContext.INSTANCE ? new RestrictedLambdaContinuation(completion, block, receiver) : new LambdaContinuation(completion, context, block, receiver);
        }
        return continuation;
    }

    /**
     * Resolves an entry point by casting. A GeneratedComponent is cast directly, a
     * GeneratedComponentManager is unwrapped through generatedComponent() and tried again, and
     * anything else throws IllegalStateException naming its class. A component that lacks
     * entryPoint fails with ClassCastException from cast.
     */
    public static Object getEntryPoint(Object component, Class entryPoint) {
        if (component instanceof GeneratedComponent) {
            return entryPoint.cast(component);
        }
        if (!(component instanceof GeneratedComponentManager)) {
            throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s",
                    component.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
        }
        return getEntryPoint(((GeneratedComponentManager) component).generatedComponent(), entryPoint);
    }

    /**
     * Modes 1 and 2 count as cancellable; 0 and every other value do not.
     */
    public static final boolean isCancellableMode(int mode) {
        return mode == 1 || mode == 2;
    }

    /**
     * Capacity so that expectedSize entries fit under a 0.75 load factor. Sizes 0 to 2 get one
     * extra (2 gives 3), sizes 3 up to 2^30 - 1 get size / 0.75 + 1 truncated (12 gives 17), and
     * larger sizes cap at Integer.MAX_VALUE. Negative input is returned unchanged.
     */
    public static final int mapCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Java's % keeps the dividend's sign, so a negative remainder is shifted up: floorModulo(-7,
     * 3) gives -1 + 3 = 2. For a positive divisor the result lies in [0, divisor), and a zero
     * divisor throws ArithmeticException.
     */
    public static final int floorModulo(int value, int divisor) {
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * Takes the task's state once and turns it into a result: an exceptional state goes through
     * androidx.navigation.fragment.b_2.f, and otherwise the successful value is extracted.
     */
    public static final void resume(DispatchedTask task, Continuation delegate, boolean undispatched) {
        Object state = task.takeState();
        Throwable exception = task.getExceptionalResult(state);
        Object result;
        if (exception != null) {
            result = androidx.navigation.fragment.b_2.f(exception);
        } else {
            result = task.getSuccessfulResult(state);
        }
        // Undispatched resumption runs on the current thread, so the continuation's thread-context
        // elements are installed around resumeWith and restored in finally.
        if (undispatched) {
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Continuation continuation = dispatched.continuation;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            UndispatchedCoroutine undispatchedCompletion;
            // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion is
            // looked up.
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                undispatchedCompletion = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
            } else {
                undispatchedCompletion = null;
            }
            try {
                dispatched.continuation.resumeWith(result);
            } finally {
                // Restoration is skipped only when an undispatched completion exists and its
                // clearThreadContext() returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } else {
            delegate.resumeWith(result);
        }
    }

    /**
     * Runs block on the current thread with receiver, using coroutine as its continuation. A
     * suspension marker is returned as is. Any other value, or a CompletedExceptionally wrapping
     * what block threw, completes the coroutine once. If that leaves it waiting on children, the
     * marker is returned; an exceptional final state throws its cause; and any other state is
     * unboxed and returned.
     */
    public static final Object startUndispatchedOrReturn(ScopeCoroutine coroutine, Object receiver, Function2 block) {
        try {
            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable e) {
                result = new CompletedExceptionally(e, false, 2);
            }
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended) {
                Object state = coroutine.makeCompletingOnce(result);
                if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                    if (state instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) state).cause;
                    }
                    suspended = JobSupportKt.unboxState(state);
                }
            }
            return suspended;
        } catch (Throwable thrown) {
            // Everything thrown, including the rethrown cause, leaves through sneakyThrow
            // unchanged, so checked exceptions pass without wrapping or a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the first entry the iterator yields is kept in an immutable singleton map; an empty map
     * makes next() throw NoSuchElementException.
     */
    public static final Map toSingletonMap(Map map) {
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue(singleton, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singleton;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws thrown itself; the RuntimeException return type
        // only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
