/*
 * Lifecycle observer that removes itself from its owner's lifecycle on the first ON_CREATE event
 * it receives and ignores every other event.
 */
package savedstate;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the owner's lifecycle until the owner is created, then stops watching.
 */
final class RestartObserver implements LifecycleEventObserver {
    private final RestarterOwner owner;

    RestartObserver(RestarterOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Because the observer is removed inside the callback, later events such as ON_START
            // never reach it.
            owner.getLifecycle().removeObserver(this);
        }
    }
}
