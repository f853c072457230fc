/*
 * Wraps one GL texture id with a reference count and a lock. Counting is passed to a RefCounter
 * delegate, and when its retain result is 1 the texture is added to the owning TextureFactory's
 * frame queue. getRefCount() and release() bracket exclusive use of the id, and deleteTexture()
 * takes the same lock, so deletion waits for any other holder.
 */
package app.cache.gl;

import android.opengl.GLES20;
import android.util.AndroidRuntimeException;

import app.net.logging.facade.LogFacade;
import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

import java.util.concurrent.locks.ReentrantLock;

public class GlTexture implements CountedResource {
    public int textureId;
    public ReentrantLock lock;
    /**
     * This must be a TextureFactory whenever retain() can reach the count-1 branch, because it is
     * cast there without a check.
     */
    public Pool pool;
    public TextureRef delegate;

    public GlTexture(int textureId, Pool pool) {
        TextureLogger.log(Base64XorKt.decode(new byte[]{}, 246), Base64XorKt.decode(new byte[]{}, 220) + textureId);
        this.textureId = textureId;
        this.pool = pool;
        delegate = new RefCounter();
        lock = new ReentrantLock();
    }

    @Override
    public int getCount() {
        int refCount = delegate.getCount();
        TextureLogger.log(Base64XorKt.decode(new byte[]{}, 112), this + NativeStringDecoder.decode(new byte[]{}, 211) + refCount);
        return refCount;
    }

    @Override
    public int retain() {
        int oldCount = delegate.retain();
        TextureLogger.log(Base64XorKt.decode(new byte[]{}, 209), this + Base64XorKt.decode(new byte[]{}, 104) + oldCount);
        // For example, a result of 1 queues this texture, a result of 0 throws with -1 in the
        // message, and 2 or more does nothing further.
        if (oldCount == 1) {
            TextureFactory factory = (TextureFactory) pool;
            // Locking the queue itself keeps the add and the logged size in step with other code
            // that locks the same object.
            synchronized (factory.frameQueue) {
                factory.frameQueue.add(this);
                LogFacade.errorFormatted(NativeStringDecoder.decode(new byte[]{}, 84),
                        NativeStringDecoder.decode(new byte[]{}, 229) + this
                        + NativeStringDecoder.decode(new byte[]{}, 49) + factory.frameQueue.size());
            }
        } else if (oldCount < 1) {
            StringBuilder builder = new StringBuilder()
                    .append(Base64XorKt.decode(new byte[]{}, 100)).append(oldCount - 1);
            throw new RuntimeException(new Exception(TextHelper.buildMessage(new byte[]{}, 65, builder)));
        }

        return 0;
    }

    @Override
    public int getRefCount() {
        // A second call on the same thread throws instead of re-entering, so each call must be
        // matched by one release() before the next.
        if (lock.isHeldByCurrentThread()) {
            throw new AndroidRuntimeException(NativeStringDecoder.decode(new byte[]{}, 86));
        }

        lock.lock();
        return textureId;
    }

    @Override
    public void release() {
        lock.unlock();
    }

    public void deleteTexture() {
        TextureLogger.log(NativeStringDecoder.decode(new byte[]{}, 157), this + NativeStringDecoder.decode(new byte[]{}, 253) + textureId);
        // holds the lock while the GL texture is deleted
        getRefCount();
        // The lock is held here, so this waits for any thread that got the id through
        // getRefCount() and has not released it.
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        lock.unlock();
        TextureLogger.log(Base64XorKt.decode(new byte[]{}, 127), this + NativeStringDecoder.decode(new byte[]{}, 251) + textureId);
    }


    public interface Pool {



    }

}
