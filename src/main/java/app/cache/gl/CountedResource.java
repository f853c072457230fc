package app.cache.gl;

/** A pooled GL texture as its users hold it: counted like a TextureRef, and locked while its id is in use. */
public interface CountedResource extends TextureRef {

    int getRefCount();

    void release();
}
