/*
 * Contract that GlTexture's delegate field fulfils for counting.
 */
package app.cache.gl;

/**
 * texture 引用计数器
 */
public interface TextureRef {

    int getCount();

    int retain();
}
