/*
 * Gives typed access to the seventeen required child views of the layout it inflates, plus its
 * root. Both inflate methods inflate the layout and end in bind, and a caller that already holds
 * the inflated view can call bind directly. bind looks the children up one at a time and builds
 * the object only after every lookup succeeds. Otherwise it throws and names the first view it
 * could not find. getRoot then returns the top view for the caller to show or attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

public final class ActivityAccelerometerBinding {
    /**
     * Every public field is final and assigned once in the constructor. bind reaches the
     * constructor only after checking each view for null, so none of these fields is null on a
     * constructed object.
     */
    public final FrameLayout adContainer;
    public final TextView currentAccel;
    public final TextView currentX;
    public final TextView currentY;
    public final TextView currentZ;
    public final TextView maxAccel;
    public final TextView maxX;
    public final TextView maxY;
    public final TextView maxZ;
    public final RelativeLayout relativeLayout;
    public final TextView title;
    public final TextView xAxis;
    public final TextView xVal;
    public final TextView yAxis;
    public final TextView yVal;
    public final TextView zAxis;
    public final TextView zVal;
    /**
     * Top view of the layout. bind casts the given view to ConstraintLayout only after all child
     * lookups pass, so a root of another type fails with ClassCastException at that last step.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so objects come only from bind, which has already checked every argument for null.
     */
    private ActivityAccelerometerBinding(ConstraintLayout rootView, FrameLayout adContainer, TextView currentAccel, TextView currentX, TextView currentY, TextView currentZ, TextView maxAccel, TextView maxX, TextView maxY, TextView maxZ, RelativeLayout relativeLayout, TextView title, TextView xAxis, TextView xVal, TextView yAxis, TextView yVal, TextView zAxis, TextView zVal) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.currentAccel = currentAccel;
        this.currentX = currentX;
        this.currentY = currentY;
        this.currentZ = currentZ;
        this.maxAccel = maxAccel;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        this.relativeLayout = relativeLayout;
        this.title = title;
        this.xAxis = xAxis;
        this.xVal = xVal;
        this.yAxis = yAxis;
        this.yVal = yVal;
        this.zAxis = zAxis;
        this.zVal = zVal;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and gets no layout parameters from a
     * container; the caller must place it.
     */
    public static ActivityAccelerometerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAccelerometerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true. Here parent only
        // supplies layout parameters, and the explicit addView below does the attaching. Passing
        // true with a null parent therefore inflates fine but then throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.activity_accelerometer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView for a single id and returns null when none
     * matches. id is reassigned just before each lookup, so when one fails it still holds the
     * failing id. For example, if currentX is absent, the adContainer and currentAccel checks
     * pass, id is left at currentX's id, and control falls through every enclosing if to the
     * throw.
     */
    public static ActivityAccelerometerBinding bind(View rootView) {
        int id = R.id.adContainer;
        // The cast checks only the type. A view with the right id but another class throws
        // ClassCastException here instead of the missing-view exception.
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.currentAccel;
            TextView currentAccel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentAccel != null) {
                id = R.id.currentX;
                TextView currentX = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (currentX != null) {
                    id = R.id.currentY;
                    TextView currentY = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (currentY != null) {
                        id = R.id.currentZ;
                        TextView currentZ = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (currentZ != null) {
                            id = R.id.maxAccel;
                            TextView maxAccel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (maxAccel != null) {
                                id = R.id.maxX;
                                TextView maxX = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (maxX != null) {
                                    id = R.id.maxY;
                                    TextView maxY = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (maxY != null) {
                                        id = R.id.maxZ;
                                        TextView maxZ = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (maxZ != null) {
                                            id = R.id.relativeLayout;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (relativeLayout != null) {
                                                id = R.id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (title != null) {
                                                    id = R.id.xAxis;
                                                    TextView xAxis = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (xAxis != null) {
                                                        id = R.id.xVal;
                                                        TextView xVal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (xVal != null) {
                                                            id = R.id.yAxis;
                                                            TextView yAxis = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (yAxis != null) {
                                                                id = R.id.yVal;
                                                                TextView yVal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (yVal != null) {
                                                                    id = R.id.zAxis;
                                                                    TextView zAxis = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (zAxis != null) {
                                                                        id = R.id.zVal;
                                                                        TextView zVal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (zVal != null) {
                                                                            // Reached only when all seventeen lookups found a
                                                                            // view, in the fixed order above.
                                                                            return new ActivityAccelerometerBinding((ConstraintLayout) rootView, adContainer, currentAccel, currentX, currentY, currentZ, maxAccel, maxX, maxY, maxZ, relativeLayout, title, xAxis, xVal, yAxis, yVal, zAxis, zVal);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the numeric id into its resource
        // name for the message, so a partly filled object is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
