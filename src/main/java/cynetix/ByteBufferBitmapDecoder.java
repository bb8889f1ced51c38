package cynetix;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

import engine.Resource;
import load.Options;
import load.ResourceDecoder;

public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    private final ImageDecoderBitmapDecoder decoder = new ImageDecoderBitmapDecoder();

    @Override
    public Resource<Bitmap> decode(ByteBuffer byteBuffer, int width, int height, Options options) throws IOException {
        // ImageDecoder needs API 28 or later.
        ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
        return this.decoder.decode(source, width, height, options);
    }

    @Override
    public boolean handles(ByteBuffer byteBuffer, Options options) {
        // Accepts every buffer, so bad data only fails during decode.
        return true;
    }
}
