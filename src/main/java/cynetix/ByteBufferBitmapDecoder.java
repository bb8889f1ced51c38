/*
 * Decodes an encoded image held in a ByteBuffer into a Bitmap resource. It wraps the buffer in a
 * platform ImageDecoder source and hands that to Glide's ImageDecoder-based decoder, so it needs
 * API 28 or later.
 */
package cynetix;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    private final BitmapImageDecoderResourceDecoder decoder = new BitmapImageDecoderResourceDecoder();

    @Override
    public Resource<Bitmap> decode(ByteBuffer byteBuffer, int width, int height, Options options) throws IOException {
        ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
        // Decoding errors come back as IOException to the caller.
        return this.decoder.decode(source, width, height, options);
    }

    @Override
    public boolean handles(ByteBuffer byteBuffer, Options options) {
        // Always true, so every buffer is tried, even one that is not a valid image.
        return true;
    }
}
