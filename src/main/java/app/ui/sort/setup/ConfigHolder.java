/*
 * View model whose static initialiser calls NativeStringDecoder.decode once and discards the
 * result.
 */
package app.ui.sort.setup;

import app.databinding.layout.viewmodel.BaseViewModel;
import com.x.q.NativeStringDecoder;

public final class ConfigHolder extends BaseViewModel {
    static {
        NativeStringDecoder.decode(new byte[]{}, 126);
    }
}
