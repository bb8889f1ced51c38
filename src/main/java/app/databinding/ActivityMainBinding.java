/*
 * Gives typed access to a drawer-based layout: its root, a navigation view, and a nested binding
 * for an included child view. The inflate methods inflate and call bind. bind finds the included
 * view, binds it through FragmentLayoutBinding, then finds the navigation view. It throws and
 * names the missing id if either lookup returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding {
    public final DrawerLayout drawerLayout;
    public final FragmentLayoutBinding fragmentLayout;
    public final NavigationView navigationView;
    private final DrawerLayout rootView;

    private ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout, FragmentLayoutBinding fragmentLayout, NavigationView navigationView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.fragmentLayout = fragmentLayout;
        this.navigationView = navigationView;
    }

    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a DrawerLayout fails with
        // ClassCastException first. The same object later fills both rootView and drawerLayout.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        int id = R.id.fragmentLayout;
        View fragmentLayout = ViewBindings.findChildViewById(rootView, id);
        if (fragmentLayout != null) {
            // The nested binding is built as soon as the included view is found, before
            // navigationView is looked up.
            FragmentLayoutBinding f = FragmentLayoutBinding.bind(fragmentLayout);
            id = R.id.navigationView;
            NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (navigationView != null) {
                return new ActivityMainBinding(drawerLayout, drawerLayout, f, navigationView);
            }
        }
        // Names the id of whichever of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
