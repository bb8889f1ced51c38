/*
 * Gives typed access to the medium native ad layout, which has the banner's four asset views plus
 * a MediaView. bind first delegates to UnifiedNativeBannerBinding.bind for the shared views and
 * then looks up the media view. Both layouts must therefore use the same ids for the shared
 * children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Typed views of unified_native_medium: the banner's views plus the media view.
 */
public final class UnifiedNativeMediumBinding {
    public final TextView body;
    public final Button callToAction;
    public final TextView headline;
    public final ImageView icon;
    public final MediaView media;
    private final NativeAdView rootView;

    private UnifiedNativeMediumBinding(NativeAdView rootView, TextView body, Button callToAction, TextView headline, ImageView icon, MediaView media) {
        this.rootView = rootView;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.icon = icon;
        this.media = media;
    }

    public NativeAdView getRoot() {
        return this.rootView;
    }

    public static UnifiedNativeMediumBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.unified_native_medium, null, false));
    }

    public static UnifiedNativeMediumBinding bind(View rootView) {
        // A missing body, callToAction, headline or icon throws from the banner's bind with that
        // view's name before media is checked. A root that is not a NativeAdView fails there too,
        // with ClassCastException.
        UnifiedNativeBannerBinding common = UnifiedNativeBannerBinding.bind(rootView);
        int id = R.id.media;
        MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, id);
        if (media != null) {
            return new UnifiedNativeMediumBinding(common.getRoot(), common.body, common.callToAction, common.headline, common.icon, media);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
