package savedstate;

import androidx.lifecycle.LifecycleOwner;

/**
 * Interface that exposes a state lifecycle and provides access to an associated
 * {@link StateRegistry}.
 *
 * <p>
 * Only objects that implement this interface can be associated with a
 * {@link SavedStateRestarter}.
 */
public interface RestarterOwner extends LifecycleOwner {
    /**
     * Returns the StateRegistry for this owner
     *
     * @return The StateRegistry linked to this owner
     */
    StateRegistry getRegistryController();
}
