/*
 * Deletes a path. A regular file is removed with File.delete. Anything else, including a directory
 * or a path that does not exist, is handed to Runtime.exec as a decoded command prefix followed by
 * the path. Failures in either branch are only logged.
 */
package app.cache;

import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static void deletePath(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            try {
                file.delete();
            } catch (Exception e) {
                LogFacade.debug(Base64XorKt.decodeText(new byte[]{}, 35) + path);
            }
        } else {
            try {
                Runtime.getRuntime().exec(NativeStringDecoder.decodeString(new byte[]{}, 12) + path);
            } catch (IOException e) {
                LogFacade.debug(NativeStringDecoder.decodeString(new byte[]{}, 36) + path);
            }
        }
    }
}
