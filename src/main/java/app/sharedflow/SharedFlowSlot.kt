package app.sharedflow

import kotlin.coroutines.Continuation

/**
 * A collector slot of a [SharedFlowBase]: taken by [tryAllocate], given back by [freeLocked],
 * which returns the continuations to resume once the lock is released.
 */
internal abstract class SharedFlowSlot<F> {
    abstract fun tryAllocate(flow: F): Boolean
    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}
