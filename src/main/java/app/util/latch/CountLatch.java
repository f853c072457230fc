/*
 * Subclass of CountDownLatch that adds nothing beyond passing the count.
 */
package app.util.latch;

import java.util.concurrent.CountDownLatch;

public class CountLatch extends CountDownLatch {
    public CountLatch(int count) {
        super(count);
    }
}
