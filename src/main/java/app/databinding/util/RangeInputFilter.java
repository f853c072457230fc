package app.databinding.util;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {

    // The arguments are not used; the accepted range is fixed in filter()
    public RangeInputFilter(float min, float max, int digits) {
    }

    /**
     * Accepts the edit only if the current text with the new input put in
     * place of the replaced part parses to a number between 1 and 2000.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String strValue = dest.toString();
            strValue = strValue.substring(0, dstart) + source.subSequence(start, end) + strValue.substring(dend);
            float value = Float.valueOf(strValue);
            boolean isInRange = value >= 1 && value <= 2000;
            if (!isInRange) {
                return "";
            }
            return null;
        } catch (Exception ignored) {

        }
        return "";
    }

}
