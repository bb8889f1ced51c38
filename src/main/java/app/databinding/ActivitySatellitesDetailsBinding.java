/*
 * Gives typed access to five required child views of the layout it inflates, including an app bar,
 * a toolbar, tabs and a pager, plus its CoordinatorLayout root. Both inflate methods inflate the
 * layout and call bind, and bind also works on a view inflated elsewhere. bind looks up each child
 * in turn and builds the object only when none is missing. Otherwise it throws and names the first
 * absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySatellitesDetailsBinding {
    public final FrameLayout adContainer;
    public final AppBarLayout appbar;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    private final CoordinatorLayout rootView;

    private ActivitySatellitesDetailsBinding(CoordinatorLayout rootView, FrameLayout adContainer, AppBarLayout appbar, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.appbar = appbar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySatellitesDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySatellitesDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does. A true attachToParent therefore
        // requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_satellites_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order with id updated before each, so the exception names the first
     * missing view. If tab_layout is absent, for instance, adContainer and appbar pass and the
     * toolbar and viewpager lookups never run.
     */
    public static ActivitySatellitesDetailsBinding bind(View rootView) {
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (adContainer != null) {
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.viewpager;
                        // The field viewPager is found by the id viewpager, so renaming either
                        // side means updating this lookup.
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // The root is cast to CoordinatorLayout only after all five lookups
                            // succeed, so a root of another type fails with ClassCastException
                            // here.
                            return new ActivitySatellitesDetailsBinding((CoordinatorLayout) rootView, adContainer, appbar, tabLayout, toolbar, viewPager);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
