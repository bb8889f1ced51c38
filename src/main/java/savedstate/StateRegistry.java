package savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Holds the state a restarter restores, and writes it back out when state is saved again.
 */
public final class StateRegistry {
    private Lifecycle lifecycle;
    private Bundle restoredState;

    void attach(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    void restore(Bundle savedState) {
        restoredState = savedState;
    }

    void save(Bundle outBundle) {
        if (restoredState != null) {
            outBundle.putAll(restoredState);
        }
    }
}
