/*
 * Turns an int option code into a display label. Codes 101, 102, 104, 105, 107 and 108 produce
 * text through NativeStringDecoder or Base64XorKt. Codes 111 to 811, in steps of 100, read string
 * resources through ResourceHelper. Any other value falls back to one default resource.
 */
package app.charge.options;

import com.huandg.charge.R;
import com.x.q.NativeStringDecoder;

import app.device.ResourceHelper;
import app.util.crypto.Base64XorKt;

public final class LabelLookup {
    public static final LabelLookup INSTANCE = new LabelLookup();
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_111 = 111;
    public static final int CODE_211 = 211;
    public static final int CODE_311 = 311;
    public static final int CODE_411 = 411;
    public static final int CODE_511 = 511;
    public static final int CODE_611 = 611;
    public static final int CODE_711 = 711;
    public static final int CODE_811 = 811;

    private LabelLookup() {
    }

    /**
     * Matching is exact: 103, 110, 300 or a negative code all reach default, so getLabel(311)
     * gives R.string.k9t while getLabel(300) gives R.string.mgq.
     */
    public final String getLabel(int option) {
        switch (option) {
            // The decoded cases alternate between the two decoders, and each passes its own int
            // argument, so moving a case must keep its decoder and argument together.
            case CODE_101:
                return NativeStringDecoder.decodeString(new byte[]{}, 125);
            case CODE_102:
                return Base64XorKt.decodeText(new byte[]{}, 160);
            case CODE_104:
                return NativeStringDecoder.decodeString(new byte[]{}, 197);
            case CODE_105:
                return Base64XorKt.decodeText(new byte[]{}, 26);
            case CODE_107:
                return NativeStringDecoder.decodeString(new byte[]{}, 204);
            case CODE_108:
                return Base64XorKt.decodeText(new byte[]{}, 67);
            case CODE_111:
                // From here each code maps to exactly one resource id; adding a new code needs
                // both a constant and a case, or it silently gets the default label.
                return ResourceHelper.INSTANCE.getString(R.string.pvf);
            case CODE_211:
                return ResourceHelper.INSTANCE.getString(R.string.oov);
            case CODE_311:
                return ResourceHelper.INSTANCE.getString(R.string.k9t);
            case CODE_411:
                return ResourceHelper.INSTANCE.getString(R.string.add);
            case CODE_511:
                return ResourceHelper.INSTANCE.getString(R.string.pzj);
            case CODE_611:
                return ResourceHelper.INSTANCE.getString(R.string.g5n);
            case CODE_711:
                return ResourceHelper.INSTANCE.getString(R.string.jsp);
            case CODE_811:
                return ResourceHelper.INSTANCE.getString(R.string.iy3);
            // Unknown codes never throw or return null here; they get the mgq resource.
            default:
                return ResourceHelper.INSTANCE.getString(R.string.mgq);
        }
    }
}
