/*
 * Wraps a bitmap so that Glide can track its size and hand it back to a pool. obtain maps a null
 * bitmap to a null resource, while the constructor throws on a null bitmap or pool. initialize
 * prepares the bitmap for drawing before use, and recycle passes it to the pool.
 */
package cynetix;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public class PooledBitmapResource
        implements Resource<Bitmap>,
        Initializable {
    private final Bitmap bitmap;
    private final BitmapPool bitmapPool;

    public PooledBitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
        this.bitmapPool = Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
    }

    /**
     * Returns null for a null bitmap instead of throwing, which lets callers pass through a
     * transform result that may be null.
     */
    public static PooledBitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new PooledBitmapResource(bitmap, bitmapPool);
    }

    @Override
    public Bitmap get() {
        return this.bitmap;
    }

    @Override
    public int getSize() {
        return Util.getBitmapByteSize(this.bitmap);
    }

    @Override
    public void recycle() {
        // Hands the bitmap back to the pool, so it must not be used after recycle.
        this.bitmapPool.put(this.bitmap);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public void initialize() {
        // Asks the platform to prepare the bitmap's drawing data ahead of its first draw.
        this.bitmap.prepareToDraw();
    }
}
