/*
 * Gives typed access to five required child views of the layout it inflates, among them a search
 * field and a list, plus its ConstraintLayout root. Both inflate methods inflate and then call
 * bind, and bind also accepts a view inflated elsewhere. bind looks up each child in a fixed order
 * and throws, naming the first absent id, before building anything.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

public final class ActivityCountriesListBinding {
    public final FrameLayout adContainer;
    public final EditText etSearch;
    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final TextView title;
    private final ConstraintLayout rootView;

    private ActivityCountriesListBinding(ConstraintLayout rootView, FrameLayout adContainer, EditText etSearch, ConstraintLayout layout, RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.etSearch = etSearch;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCountriesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCountriesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does, so a true attachToParent with a null
        // parent throws NullPointerException after inflation.
        View root = inflater.inflate(R.layout.activity_countries_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field names need not match the ids: etSearch is found by et_search and recyclerView by
     * recyclerview. Renaming an id therefore means changing the lookup, not the field.
     */
    public static ActivityCountriesListBinding bind(View rootView) {
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.et_search;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch != null) {
                id = R.id.layout;
                ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (layout != null) {
                    id = R.id.recyclerview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The root is cast to ConstraintLayout only here, after all five
                            // lookups succeed; another root type throws ClassCastException.
                            return new ActivityCountriesListBinding((ConstraintLayout) rootView, adContainer, etSearch, layout, recyclerView, title);
                        }
                    }
                }
            }
        }
        // Reports the id of the first lookup that returned null, converted to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
