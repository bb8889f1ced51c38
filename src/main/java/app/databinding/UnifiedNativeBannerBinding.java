/*
 * Gives typed access to the four ad asset views of the banner native ad layout and to its
 * NativeAdView root. inflate builds the layout without a parent and then runs bind, which checks
 * the children in order and fails on the first one absent. UnifiedNativeMediumBinding reuses this
 * bind for the same four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Typed views of unified_native_banner, whose root is the NativeAdView itself.
 */
public final class UnifiedNativeBannerBinding {
    public final TextView body;
    public final Button callToAction;
    public final TextView headline;
    public final ImageView icon;
    private final NativeAdView rootView;

    private UnifiedNativeBannerBinding(NativeAdView rootView, TextView body, Button callToAction, TextView headline, ImageView icon) {
        this.rootView = rootView;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.icon = icon;
    }

    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static UnifiedNativeBannerBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied, and the caller
        // must add getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.unified_native_banner, null, false));
    }

    public static UnifiedNativeBannerBinding bind(View rootView) {
        // Lookups run body, callToAction, headline, then icon, and id holds the last one tried, so
        // the thrown message names the first missing view. The root is cast to NativeAdView only
        // after all four are found.
        int id = R.id.body;
        TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (body != null) {
            id = R.id.callToAction;
            Button callToAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (callToAction != null) {
                id = R.id.headline;
                TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (headline != null) {
                    id = R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        return new UnifiedNativeBannerBinding((NativeAdView) rootView, body, callToAction, headline, icon);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
