/*
 * Binds an already inflated main-screen layout to typed fields for its five controls. bind looks
 * each id up in a fixed order, keeps the id of the latest lookup in one variable, and throws on
 * the first one missing. There is no inflate method here, so the caller supplies and owns the root
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

/**
 * Typed views of fragment_layout, the main screen's content included by activity_main.
 */
public final class FragmentLayoutBinding {
    public final TextView accelerometerButton;
    public final TextView compassButton;
    public final TextView frequenciesButton;
    public final ImageView menuButton;
    public final TextView satelliteButton;
    /**
     * Held privately and reached through getRoot. bind casts the passed view to ConstraintLayout,
     * so any other root type fails with ClassCastException, and only after all five children have
     * been found.
     */
    private final ConstraintLayout rootView;

    private FragmentLayoutBinding(ConstraintLayout rootView, TextView accelerometerButton, TextView compassButton, TextView frequenciesButton, ImageView menuButton, TextView satelliteButton) {
        this.rootView = rootView;
        this.accelerometerButton = accelerometerButton;
        this.compassButton = compassButton;
        this.frequenciesButton = frequenciesButton;
        this.menuButton = menuButton;
        this.satelliteButton = satelliteButton;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLayoutBinding bind(View rootView) {
        // id is rewritten before each lookup so that the final exception names whichever view was
        // not found. For example, if compassButton is absent, the message is "Missing required
        // view with ID: " followed by that id's full resource name.
        int id = R.id.accelerometerButton;
        TextView accelerometerButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (accelerometerButton != null) {
            id = R.id.compassButton;
            TextView compassButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (compassButton != null) {
                id = R.id.frequenciesButton;
                TextView frequenciesButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (frequenciesButton != null) {
                    id = R.id.menuButton;
                    ImageView menuButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (menuButton != null) {
                        id = R.id.satelliteButton;
                        TextView satelliteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (satelliteButton != null) {
                            return new FragmentLayoutBinding((ConstraintLayout) rootView, accelerometerButton, compassButton, frequenciesButton, menuButton, satelliteButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
