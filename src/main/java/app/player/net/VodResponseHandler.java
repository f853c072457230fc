/*
 * Turns the result of a NetTaskClient HTTP request into one call on the engine's completion
 * listener, passing parsed JSON or an Error. Both callbacks first check client.state while holding
 * a lock on NetTaskClient.class. State 3 drops the result silently; otherwise the state is set to
 * 2 before the listener runs. Read and parse failures use code -9994.
 */
package app.player.net;

import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;
import com.x.q.NativeStringDecoder;

import java.io.IOException;

import app.cache.util.Logger2;
import app.http.cookie.RequestCall;
import app.http.cookie.ResponseBody2;
import app.http.cookie.ResponseCallback;
import app.http.cookie.VodResponse;
import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public class VodResponseHandler implements ResponseCallback {

    public final NetTaskClient client;
    public final TTVNetClient.CompletionListener completionListener;

    public VodResponseHandler(NetTaskClient client, TTVNetClient.CompletionListener completionListener) {
        this.client = client;
        this.completionListener = completionListener;
    }

    @Override
    public void onResponse(RequestCall request, VodResponse response) throws IOException {
        // Checking and setting state under the same class lock means a result is never delivered
        // once state 3 is set.
        synchronized (NetTaskClient.class) {
            if (client.state == 3) {
                return;
            }
            client.state = 2;
        }
        // json stays null and errorMessage stays null unless reading, parsing or the HTTP status
        // says otherwise.
        JSONObject json = null;
        int statusCode = -1;
        String errorMessage = null;
        ResponseBody2 body = response.body;
        try {
            try {
                String resp = body.readText();
                json = new JSONObject(resp);
            } catch (Exception e) {
                // If the body cannot be read or is not a JSON object, the status is -9994 and the
                // message is the exception text.
                statusCode = -9994;
                errorMessage = e.toString();
                Logger2.warn(NativeStringDecoder.decodeString(new byte[0], 150), Base64XorKt.decodeText(new byte[0], 157), e);
            }
            // An unsuccessful HTTP status replaces any parse error with the server's status and
            // message. A parsed json can still accompany that error.
            if (!response.isSuccessful()) {
                statusCode = response.statusCode;
                errorMessage = response.message;
            }
        } finally {
            // The body is closed whether or not reading succeeded.
            if (body != null) {
                body.close();
            }
        }
        // A null errorMessage is the success case, so the listener gets the parsed object and no
        // error.
        if (errorMessage == null) {
            if (completionListener != null) {
                completionListener.onCompletion(json, null);
            }
        } else {
            if (completionListener != null) {
                completionListener.onCompletion(json, new Error("", -9994, statusCode, errorMessage));
            }
        }
    }

    @Override
    public void onFailure(RequestCall request, IOException e) {
        // Logging happens before the state check, so a failure is logged even when its result is
        // then dropped.
        Logger2.error(NativeStringDecoder.decodeString(new byte[0], 180), NativeStringDecoder.decodeString(new byte[0], 70), e);
        synchronized (NetTaskClient.class) {
            if (client.state == 3) {
                return;
            }
            client.state = 2;
        }
        if (completionListener != null) {
            // A transport failure has no JSON, so the listener gets null plus an Error with code
            // -9994 and the exception text.
            completionListener.onCompletion(null, new Error("", -9994, e.toString()));
        }
    }
}
