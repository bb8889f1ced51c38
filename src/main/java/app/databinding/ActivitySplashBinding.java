/*
 * Gives typed access to two required child views of the layout it inflates, an animation view and
 * a title, plus its ConstraintLayout root. The inflate methods inflate and call bind. bind returns
 * the object only when both lookups find a view, and otherwise throws with the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivitySplashBinding {
    public final LottieAnimationView animationView;
    public final TextView appTitle;
    private final ConstraintLayout rootView;

    private ActivitySplashBinding(ConstraintLayout rootView, LottieAnimationView animationView, TextView appTitle) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.appTitle = appTitle;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If animationView is missing, id still holds its id and appTitle is never looked up.
     */
    public static ActivitySplashBinding bind(View rootView) {
        int id = R.id.animationView;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.appTitle;
            TextView appTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appTitle != null) {
                return new ActivitySplashBinding((ConstraintLayout) rootView, animationView, appTitle);
            }
        }
        // Names the first of the two ids whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
