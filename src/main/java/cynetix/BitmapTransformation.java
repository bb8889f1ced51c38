/*
 * Provides a Glide transformation template for bitmaps. The public transform checks the target
 * size, resolves the original-size marker, and calls the subclass's transform with Glide's bitmap
 * pool. If the subclass returns a new bitmap, it is wrapped in a pooled resource; otherwise the
 * input resource is returned unchanged.
 */
package cynetix;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
        if (Util.isValidDimensions(width, height)) {
            BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
            Bitmap bitmap = resource.get();
            // Integer.MIN_VALUE keeps the original size
            if (width == Integer.MIN_VALUE) {
                width = bitmap.getWidth();
            }
            if (height == Integer.MIN_VALUE) {
                height = bitmap.getHeight();
            }
            Bitmap transformed = this.transform(bitmapPool, bitmap, width, height);
            // Returning the input bitmap keeps the original resource. A new bitmap gets a resource
            // that goes back to the pool on recycle, and a null result passes through obtain as
            // null.
            if (!bitmap.equals(transformed)) {
                return PooledBitmapResource.obtain(transformed, bitmapPool);
            }
            return resource;
        }
        // Reached when a dimension is neither positive nor the original-size marker; for example,
        // a width of 0 throws.
        throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }

    /**
     * Subclasses may take bitmaps from bitmapPool, and must return the bitmap to show at width by
     * height.
     */
    protected abstract Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height);
}
