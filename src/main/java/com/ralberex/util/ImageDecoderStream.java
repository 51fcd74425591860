package com.ralberex.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a (network) image stream for BitmapFactory.decodeStream: skip(n) keeps reading until n
 * bytes are skipped or the stream ends, where a plain network stream may skip fewer bytes and
 * make the decoder lose its place.
 */
public class ImageDecoderStream extends FilterInputStream {

    public ImageDecoderStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long totalSkipped = 0L;
        while (totalSkipped < n) {
            long skipped = in.skip(n - totalSkipped);
            if (skipped == 0L) {
                // skip may return 0 before the end: read one byte to tell the end from a pause.
                if (read() < 0) {
                    break;
                }
                skipped = 1L;
            }
            totalSkipped += skipped;
        }
        return totalSkipped;
    }
}
