/*
 * Registered through DRouter's @Service as a ServiceContract implementation. getId and getName
 * each return a decoded string, and loading the class decodes one more string that is not kept.
 */
package app.banner;

import com.didi.drouter.annotation.Service;
import com.protect.strings.StringDecoder;

import app.core.context.service.ServiceContract;
import app.util.crypto.Base64XorKt;

@Service(function = ServiceContract.class)
public final class FunctionService implements ServiceContract {
  static {
    Base64XorKt.decodeText(new byte[]{}, 197);
  }

  @Override
  public Object getId() {
    return StringDecoder.decodeString(new byte[]{}, 238);
  }

  @Override
  public String getName() {
    return Base64XorKt.decodeText(new byte[]{}, 168);
  }
}
