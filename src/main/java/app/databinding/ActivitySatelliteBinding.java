/*
 * Gives typed access to the fifteen required child views of the layout it inflates, among them
 * image views, buttons and nested layouts, plus its ConstraintLayout root. Both inflate methods
 * inflate the layout and end in bind, and bind also accepts an already inflated view. bind checks
 * each child in a fixed order and builds the object only when every lookup finds a view. If any
 * lookup fails, it throws and names that view's id. getRoot returns the top view for the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySatelliteBinding {
    /**
     * All fields are final and set once in the constructor, which bind reaches only after checking
     * each view for null, so none is null on a built object.
     */
    public final FrameLayout adContainer;
    public final ImageView compassHand;
    public final ConstraintLayout compassLayout;
    public final ImageView compassRing;
    public final TextView compassView;
    public final TextView directionText;
    public final ImageView helicopterHand;
    public final ConstraintLayout layout;
    public final CircleImageView mapImg;
    public final ConstraintLayout mapLayout;
    public final ImageButton mapType;
    public final TextView mapView;
    public final TextView satName;
    public final ImageButton zoomIn;
    public final ImageButton zoomOut;
    /**
     * Top view of the layout, cast to ConstraintLayout only in bind's final step after every child
     * lookup succeeds.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so objects are created only by bind with fully checked arguments.
     */
    private ActivitySatelliteBinding(ConstraintLayout rootView, FrameLayout adContainer, ImageView compassHand, ConstraintLayout compassLayout, ImageView compassRing, TextView compassView, TextView directionText, ImageView helicopterHand, ConstraintLayout layout, CircleImageView mapImg, ConstraintLayout mapLayout, ImageButton mapType, TextView mapView, TextView satName, ImageButton zoomIn, ImageButton zoomOut) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.compassHand = compassHand;
        this.compassLayout = compassLayout;
        this.compassRing = compassRing;
        this.compassView = compassView;
        this.directionText = directionText;
        this.helicopterHand = helicopterHand;
        this.layout = layout;
        this.mapImg = mapImg;
        this.mapLayout = mapLayout;
        this.mapType = mapType;
        this.mapView = mapView;
        this.satName = satName;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and carries no layout parameters from a
     * container.
     */
    public static ActivitySatelliteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySatelliteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When a parent is given, it only shapes the root's
        // layout parameters, and addView below attaches the root. With attachToParent true and a
        // null parent, inflation succeeds but addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_satellite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fifteen lookups run in a fixed order, each nested inside the success of the one before, and
     * id is set before each so it names the first that returns null. For example, if
     * helicopter_hand is missing, the six checks before it pass and id stays at helicopter_hand.
     * Control then drops to the throw without looking up layout or anything after it.
     */
    public static ActivitySatelliteBinding bind(View rootView) {
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.compass_hand;
            ImageView compassHand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (compassHand != null) {
                id = R.id.compass_layout;
                ConstraintLayout compassLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (compassLayout != null) {
                    id = R.id.compass_ring;
                    ImageView compassRing = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (compassRing != null) {
                        id = R.id.compass_view;
                        TextView compassView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (compassView != null) {
                            id = R.id.direction_text;
                            TextView directionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (directionText != null) {
                                id = R.id.helicopter_hand;
                                ImageView helicopterHand = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (helicopterHand != null) {
                                    id = R.id.layout;
                                    ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layout != null) {
                                        id = R.id.map_img;
                                        // CircleImageView comes from a third-party library. If the
                                        // view with this id is some other class, the cast throws
                                        // ClassCastException rather than the missing-view
                                        // exception.
                                        CircleImageView mapImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (mapImg != null) {
                                            id = R.id.map_layout;
                                            ConstraintLayout mapLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (mapLayout != null) {
                                                id = R.id.map_type;
                                                ImageButton mapType = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                if (mapType != null) {
                                                    // Several ids differ from their field names
                                                    // (mapview, satname and the snake-case ones).
                                                    // Renaming an id means editing the lookup here, not
                                                    // the field.
                                                    id = R.id.mapview;
                                                    TextView mapView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (mapView != null) {
                                                        id = R.id.satname;
                                                        TextView satName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (satName != null) {
                                                            id = R.id.zoom_in;
                                                            ImageButton zoomIn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (zoomIn != null) {
                                                                id = R.id.zoom_out;
                                                                ImageButton zoomOut = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (zoomOut != null) {
                                                                    // Reached only when every one of the fifteen lookups
                                                                    // found a view.
                                                                    return new ActivitySatelliteBinding((ConstraintLayout) rootView, adContainer, compassHand, compassLayout, compassRing, compassView, directionText, helicopterHand, layout, mapImg, mapLayout, mapType, mapView, satName, zoomIn, zoomOut);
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
        // getResourceName converts the failing numeric id into its resource name. Throwing here
        // means a partly filled object is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
