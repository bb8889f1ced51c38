package savedstate;

import android.view.View;

/**
 * Stores the <code>owner</code> of a view as a tag on that view.
 */
public final class RestarterViews {

    /**
     * Overwrites any owner previously tagged on this view under viewTagKey.
     */
    public static final void setOwner(final View view, final RestarterOwner owner) {
        view.setTag(ViewTagIds.viewTagKey, owner);
    }

}
