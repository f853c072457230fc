/*
 * Loads two native libraries into the process under one shared lock and records in volatile flags
 * which loads have succeeded, so later calls skip what is already loaded and retry only what has
 * not. Both library names are produced by decoder calls when the class is initialised. The lock
 * keeps two threads inside loadLibraries from loading the same name at once.
 */
package ad.express.listener;

import app.net.logging.facade.LogFacade;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NativeLibLoader {
    /**
     * Set only after loadLibrary returns normally, so a failed load leaves it false and the next
     * call tries again.
     */
    public static volatile boolean mainLibLoaded = false;

    public static volatile boolean secondaryLibLoaded = false;

    public static volatile String secondaryLibName = Base64XorKt.decodeText(new byte[]{}, 176);
    public static volatile String primaryLibName = NativeStringDecoder.decodeString(new byte[]{}, 6);


    public static Lock loadLock = new ReentrantLock();

    // Loads each native library at most once; returns whether both are loaded.
    public static boolean loadLibraries() {


        try {
            loadLock.lock();

            if (!mainLibLoaded){
                System.loadLibrary(primaryLibName);
                mainLibLoaded = true;
            }

            // Reached only if the primary library is loaded by now, because an Error from the
            // first load jumps straight to the catch block.
            if (!secondaryLibLoaded){
                System.loadLibrary(secondaryLibName);
                secondaryLibLoaded = true;
            }

        } catch (Error e){
            // UnsatisfiedLinkError and any other Error are logged with both flags and swallowed,
            // so the caller learns of the failure only through the returned value.
            LogFacade.infoFormatted(Base64XorKt.decodeText(new byte[]{}, 13),
                    Base64XorKt.decodeText(new byte[]{}, 227)
                            + secondaryLibLoaded + Base64XorKt.decodeText(new byte[]{}, 49)
                            + mainLibLoaded + Base64XorKt
                            .decodeText(new byte[]{}, 247)
                            + e.toString());
        } finally {
            loadLock.unlock();
        }

        // Read after the lock is released; this is true only when both flags were set in this call
        // or an earlier one.
        return secondaryLibLoaded
                && mainLibLoaded;
    }

}
