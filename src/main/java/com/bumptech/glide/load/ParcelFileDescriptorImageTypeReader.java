/*
 * Gets one parser's image type from the file behind a ParcelFileDescriptorRewinder. Each call
 * takes the descriptor from rewindAndGet, opens a new buffered stream over it using pooled byte
 * arrays, asks the parser, closes the stream and calls rewindAndGet again.
 * ImageHeaderParserUtils.getType calls it once per parser, in list order.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ParcelFileDescriptorImageTypeReader implements ImageHeaderParserUtils.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool byteArrayPool;

    public ParcelFileDescriptorImageTypeReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.byteArrayPool = arrayPool;
    }

    public final ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException {
        ImageHeaderParser.ImageType imageType;
        RecyclableBufferedInputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.byteArrayPool);
            imageType = parser.getType(is);
        } finally {
            if (is != null) {
                try {
                    // A failure to close is ignored so it cannot replace the parser's result or
                    // its exception. The second rewindAndGet runs in either case.
                    is.close();
                } catch (IOException ignored) {
                }
            }
            this.rewinder.rewindAndGet();
        }


        return imageType;
    }


}
