package savedstate;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

/**
 * Utility class that holds any id required by views to implement some shared functionality
 */
public final class ViewTagIds {

    /**
     * Key under which RestarterViews.setOwner stores a view's owner.
     */
    public static final int viewTagKey = R.id.restarter_state_view_tag;

}
