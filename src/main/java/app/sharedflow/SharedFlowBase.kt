package app.sharedflow

import kotlin.coroutines.Continuation

internal abstract class SharedFlowBase<S : SharedFlowSlot<*>> {
    private var slots: Array<S?>? = null
    private var nCollectors = 0
    private var nextIndex = 0

    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * Starts with two slots and doubles once every slot is counted as in use, so a free slot
     * exists before probing. For example, two collectors on a size-2 array grow it to 4, and
     * copyOf keeps both slots and pads the rest with null.
     */
    protected fun allocateSlot(): S = synchronized(this) {
        var arrCopy = slots
        if (arrCopy == null) {
            // Create array
            arrCopy = createSlotArray(2)
            slots = arrCopy
        } else if (nCollectors >= arrCopy.size) {
            // Grow array
            arrCopy = arrCopy.copyOf(arrCopy.size * 2)
            slots = arrCopy
        }
        var index = nextIndex
        var slot: S
        do {
            // Take the slot at the current index, creating it if needed
            val current = arrCopy[index]
            if (current == null) {
                slot = createSlot()
                arrCopy[index] = slot
            } else {
                slot = current
            }
            // Probing wraps to 0, so with size 4, index 3 moves on to 0.
            if (++index >= arrCopy.size) index = 0
            // Try to allocate the slot
        } while (!(slot as SharedFlowSlot<Any>).tryAllocate(this))
        // Update the next index for future allocation
        nextIndex = index
        nCollectors = nCollectors + 1
        slot
    }

    protected fun freeSlot(slot: S): Unit {
        // Release the slot
        val resumes: Array<Continuation<Unit>?>
        // Continuations are resumed after the lock is released, so resumed code never runs while
        // holding this monitor.
        synchronized(this) {
            // Adjust the number of active collectors
            nCollectors--
            // Reset the next index if there are no more active collectors
            if (nCollectors == 0) nextIndex = 0
            resumes = (slot as SharedFlowSlot<Any>).freeLocked(this)
        }
        val n = resumes.size
        for (i in 0 until n) resumes[i]?.resumeWith(Result.success(Unit))
    }

    @JvmName("countCollectors")
    protected fun countCollectors(): Int {
        return nCollectors
    }

    @JvmName("getSlots")
    protected fun getSlots(): Array<S?>? {
        return slots
    }

}
