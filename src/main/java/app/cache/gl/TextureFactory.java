package app.cache.gl;

import java.util.ArrayDeque;
import java.util.Queue;

/** The pool textures go back to when their last hold is given up, to be handed out again. */
public class TextureFactory implements GlTexture.Pool {

    public final Queue<GlTexture> frameQueue = new ArrayDeque<>();
}
