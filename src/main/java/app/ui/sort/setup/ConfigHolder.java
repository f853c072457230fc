package app.ui.sort.setup;

import app.base.BaseViewModel;
import com.x.q.NativeStringDecoder;

public final class ConfigHolder extends BaseViewModel {
    static {
        NativeStringDecoder.decode(new byte[]{}, 126);
    }
}
