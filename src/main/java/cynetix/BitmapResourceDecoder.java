/*
 * Hands a Bitmap straight through as a Glide resource without decoding it. It accepts every input,
 * and width, height and options have no effect on the result.
 */
package cynetix;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.util.Util;

public final class BitmapResourceDecoder implements ResourceDecoder<Bitmap, Bitmap> {
    /**
     * Wraps a bitmap without a pool: recycle does nothing, so this resource never returns the
     * bitmap anywhere.
     */
    private static final class NonPooledBitmapResource implements Resource<Bitmap> {
        private final Bitmap bitmap;

        NonPooledBitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Bitmap get() {
            return this.bitmap;
        }

        @Override
        public int getSize() {
            // Reports the bitmap's byte size so that Glide's caches can account for it.
            return Util.getBitmapByteSize(this.bitmap);
        }

        @Override
        public void recycle() {
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }
    }

    @Override
    public Resource<Bitmap> decode(Bitmap bitmap, int width, int height, Options options) {
        return new NonPooledBitmapResource(bitmap);
    }

    @Override
    public boolean handles(Bitmap bitmap, Options options) {
        // Always true, so this decoder claims every Bitmap source it is offered.
        return true;
    }
}
