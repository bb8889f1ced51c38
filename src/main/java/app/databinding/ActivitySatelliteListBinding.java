/*
 * Gives typed access to five required child views of the layout it inflates, including a search
 * field and a list, plus its ConstraintLayout root. The inflate methods inflate and then call
 * bind, and bind also works on a view inflated elsewhere. bind looks up each child in a fixed
 * order and throws, naming the first absent id, before any object exists.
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

public final class ActivitySatelliteListBinding {
    public final FrameLayout adContainer;
    public final EditText etSearch;
    public final ConstraintLayout layout;
    public final RecyclerView listRecycler;
    public final TextView title;
    private final ConstraintLayout rootView;

    private ActivitySatelliteListBinding(ConstraintLayout rootView, FrameLayout adContainer, EditText etSearch, ConstraintLayout layout, RecyclerView listRecycler, TextView title) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.etSearch = etSearch;
        this.layout = layout;
        this.listRecycler = listRecycler;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySatelliteListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySatelliteListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below, not by the inflater, so a true attachToParent with
        // a null parent throws NullPointerException after inflation.
        View root = inflater.inflate(R.layout.activity_satellite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reset before every lookup, so on failure it names the first missing view. If etSearch
     * is absent, only adContainer has passed and the throw reports et_search.
     */
    public static ActivitySatelliteListBinding bind(View rootView) {
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.et_search;
            EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch != null) {
                id = R.id.layout;
                ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (layout != null) {
                    id = R.id.list_recycler;
                    // The list field is named listRecycler but is found by the id list_recycler,
                    // so the two names must be kept in step by hand.
                    RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (listRecycler != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The cast of the root to ConstraintLayout happens only here, after
                            // all five lookups succeed.
                            return new ActivitySatelliteListBinding((ConstraintLayout) rootView, adContainer, etSearch, layout, listRecycler, title);
                        }
                    }
                }
            }
        }
        // The failing id is turned into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
