/*
 * Reads the EXIF orientation tag for Glide through the androidx ExifInterface and does not detect
 * image types. Both orientation overloads end in the stream-based one, so a ByteBuffer is first
 * wrapped as a stream. Both type queries answer UNKNOWN, so another registered parser has to
 * supply the image type.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The parser is marked as needing API level 27, so callers must only register it on such devices.
 */
@RequiresApi(27)
public final class ExifHeaderParser implements ImageHeaderParser {
    @Override
    @NonNull
    public ImageHeaderParser.ImageType getType(@NonNull InputStream is) {
        // This parser never identifies a format, so Glide has to find the type with another
        // parser.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    @NonNull
    public ImageHeaderParser.ImageType getType(@NonNull ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(@NonNull ByteBuffer byteBuffer, @NonNull ArrayPool arrayPool) throws IOException {
        // The buffer is exposed as a stream and handed to the stream overload, so both inputs
        // follow one EXIF path.
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), arrayPool);
    }

    @Override
    public int getOrientation(@NonNull InputStream is, @NonNull ArrayPool arrayPool) throws IOException {
        ExifInterface exifInterface = new ExifInterface(is);
        // A missing Orientation tag gives 1, the normal upright orientation.
        int orientation = exifInterface.getAttributeInt("Orientation", 1);
        // A stored 0 becomes -1, the value ImageHeaderParser uses for unknown orientation; for
        // example 6 passes through unchanged.
        return orientation == 0 ? -1 : orientation;
    }
}
