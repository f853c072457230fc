/*
 * Fits bitmaps into limits without shared state. scaleBitmap scales a bitmap down to a target
 * width and crops its height. compressToSize re-encodes a bitmap until its bytes fit a budget.
 * Both return the input unchanged or a new Bitmap, and scaleBitmap logs sizes through Logger2.
 */
package app.cache.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.x.q.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

public class BitmapUtils {
    public static Bitmap scaleBitmap(Bitmap origin, int i, int i2) {
        if (origin.isRecycled()) {
            return origin;
        }
        int width = origin.getWidth();
        int oldHeight = origin.getHeight();
        Logger2.debug(Base64XorKt.decodeText(new byte[]{},229),
                TextHelper.newBuilderWithInt(width).append(NativeStringDecoder.decodeString(new byte[]{},210)).toString());
        Logger2.debug(Base64XorKt.decodeText(new byte[]{},230),
                TextHelper.newBuilderWithInt(oldHeight).append(Base64XorKt.decodeText(new byte[]{},19)).toString());
        // Returns early only when both sides are strictly under the limits; a side equal to its
        // limit passes on and is left as is below.
        if (width < i && oldHeight < i2) {
            return origin;
        }
        // Keeps the aspect ratio at width i: a 1000x2000 bitmap with i=500 gives
        // 2000/(1000/500)=1000.
        double d = ((double) oldHeight) / (((double) width) / ((double) i));
        if (width > i) {
            oldHeight = (int) Math.floor(d);
            if (!(i <= 0 || oldHeight <= 0 || origin.isRecycled())) {
                origin = Bitmap.createScaledBitmap(origin, i, oldHeight, false);
            }
        } else {
            i = width;
        }
        // Crops from the top-left rather than scaling; with i2=800 the 500x1000 result becomes
        // 500x800.
        if (oldHeight > i2) {
            if (i > 0 && i2 > 0 && !origin.isRecycled()) {
                origin = Bitmap.createBitmap(origin, 0, 0, i, i2);
            }
        } else {
            i2 = oldHeight;
        }
        Logger2.debug(Base64XorKt.decodeText(new byte[]{},194),
                TextHelper.newBuilderWithInt(i).append(Base64XorKt.decodeText(new byte[]{},67)).toString());
        Logger2.debug(Base64XorKt.decodeText(new byte[]{},184),
                TextHelper.newBuilderWithInt(i2).append( NativeStringDecoder.decodeString(new byte[]{},237)).toString());
        return origin;
    }

    public static Bitmap compressToSize(Bitmap origin, int i) {
        if (origin == null) {
            return origin;
        }
        int rowBytes = origin.getRowBytes();
        if (origin.getHeight() * rowBytes < i) {
            return origin;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        origin.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Tries JPEG at 90, 80 and so on down to 0, then stops even if the output is still larger
        // than i.
        int quality = 90;
        // Recompress with lower quality until the output fits; quality must stay within 0..100
        while (baos.toByteArray().length > i && quality >= 0) {
            baos.reset();
            origin.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        // Decodes the last bytes written, the PNG ones if those already fit.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }
}
