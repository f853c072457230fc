package toast;

import android.view.View;

public class NoOpToastBuilder implements ChargeRepository {

    @Override
    public ChargeRepository putString(int id, String value) {
        return this;
    }

    @Override
    public void clear() {

    }

    @Override
    public ChargeRepository putInts(int id, int top, int bottom) {
        return this;
    }

    @Override
    public ChargeRepository putInt(int image) {
        return this;
    }

    @Override
    public ChargeRepository putView(View view) {
        return this;
    }

}
