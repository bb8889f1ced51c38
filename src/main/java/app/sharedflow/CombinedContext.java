/*
 * Pairs a Throwable with a coroutine context. fold, get, plus and minusKey all give their work to
 * the delegate, so lookups behave exactly as they would on the delegate itself.
 */
package app.sharedflow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Carries an exception and forwards every context operation to the delegate.
public final class CombinedContext
implements CoroutineContext {
    public final Throwable exception;
    private final CoroutineContext delegate;

    public CombinedContext(Throwable exception, CoroutineContext delegate) {
        this.exception = exception;
        this.delegate = delegate;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Returns the delegate's result, so the combined context no longer carries this wrapper or
        // its exception.
        return this.delegate.plus(context);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.delegate.minusKey(key);
    }
}
