/*
 * Abstract base for players: each instance owns a WeakHandler on the main looper with itself as
 * listener, so subclasses get main-thread messages through onMessage and supply state, options and
 * release.
 */
package app.player.net;

import android.os.Looper;

import java.util.Map;

import app.cache.util.WeakHandler;
import app.player.core.PlayerCallback;

public abstract class PlayerBase implements WeakHandler.MessageListener{
    public PlayerCallback player;
    public WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);

    public abstract int getState();

    public abstract void onSetOptions(String key, Map<String, String> params);

    public abstract void onRelease();


}
