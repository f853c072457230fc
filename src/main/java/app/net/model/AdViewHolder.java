package app.net.model;

import app.init2.Transaction2;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.didi.drouter.annotation.Service;

@Service(
  function = Transaction2.Initializer.class
)
public final class AdViewHolder implements Transaction2.Initializer {
  @Override
  public void run() {
    Transaction2.getInstance().register(NativeStringDecoder.decodeString(new byte[]{}, 48), Base64XorKt.decodeText(new byte[]{}, 227));
  }
}
