package app.cache.gl;

import java.util.concurrent.atomic.AtomicInteger;

/** A texture's hold count: handed out once held, each retain gives one hold up and answers the count before it. */
public class RefCounter implements TextureRef {

    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public int getCount() {
        return count.get();
    }

    @Override
    public int retain() {
        return count.getAndDecrement();
    }
}
