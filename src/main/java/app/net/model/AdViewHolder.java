/*
 * Registered as an Initializer service; when run, it registers one key/value pair, both decoded
 * from byte arrays, with the app.init2 TaskRegistry.
 */
package app.net.model;

import app.init2.TaskRegistry;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.didi.drouter.annotation.Service;

@Service(
  function = TaskRegistry.Initializer.class
)
public final class AdViewHolder implements TaskRegistry.Initializer {
  @Override
  public void run() {
    TaskRegistry.getInstance().register(NativeStringDecoder.decodeString(new byte[]{}, 48), Base64XorKt.decodeText(new byte[]{}, 227));
  }
}
