/*
 * Gives typed access to four required child views of the layout it inflates, and to its
 * ConstraintLayout root. The inflate methods inflate and then call bind, and bind can also be
 * called on a view inflated elsewhere. bind looks the children up in a fixed order and throws,
 * naming the first one absent, before any object is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

public final class ActivityChangeLanguagesBinding {
    public final FrameLayout adContainer;
    public final RelativeLayout layout;
    public final RecyclerView recyclerView;
    public final TextView title;
    private final ConstraintLayout rootView;

    private ActivityChangeLanguagesBinding(ConstraintLayout rootView, FrameLayout adContainer, RelativeLayout layout, RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChangeLanguagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChangeLanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below rather than to the inflater. A true attachToParent
        // therefore needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_change_languages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id of the most recent lookup. If, say, recyclerView is missing, the
     * adContainer and layout checks pass and the throw reports recyclerView's id.
     */
    public static ActivityChangeLanguagesBinding bind(View rootView) {
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.layout;
            RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The root is cast to ConstraintLayout only here, after all four lookups
                        // succeed.
                        return new ActivityChangeLanguagesBinding((ConstraintLayout) rootView, adContainer, layout, recyclerView, title);
                    }
                }
            }
        }
        // getResourceName converts the failing numeric id into its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
