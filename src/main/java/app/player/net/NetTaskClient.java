/*
 * Sends video-engine requests through one HttpClient shared by all instances, built on first
 * construction from the holder's client with 10-second timeouts. startTask builds a request,
 * claims the instance by setting state to 1 under the class lock, and enqueues an HttpCall with a
 * VodResponseHandler. cancel sets state to 3 and aborts the stored call down to its codec or
 * socket.
 */
package app.player.net;

import com.x.q.NativeStringDecoder;
import com.ss.ttvideoengine.net.TTVNetClient;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.http.connection.PooledConnection;
import app.http.connection.StreamHandle;
import app.http.cookie.MediaType;
import app.http.cookie.HttpCall;
import app.http.cookie.HttpClient;
import app.http.cookie.RequestCall;
import app.http.cookie.Request3;
import app.http.cookie.RequestBody;
import app.http.exchange.RetryHandler;
import app.http.exchange.StreamCodec;
import app.net.util2.IoUtils;
import net.client.HttpClientHolder;

import org.json.JSONObject;

public class NetTaskClient extends TTVNetClient {

     public RequestCall currentTask;
    // 0 = idle, 1 = started, 3 = canceled
    public  int state = 0;
    public static HttpClient sharedClient = null;

    /**
     * Content type for the POST body built in startTask.
     */
    public  static  final  MediaType defaultOption = MediaType.parse(NativeStringDecoder.decodeString(new byte[]{},44));
    public NetTaskClient() {

        if (sharedClient == null) {
            synchronized (NetTaskClient.class) {
                if (sharedClient == null) {

                    HttpClient httpClient = HttpClientHolder.getInstance().httpClient;
                    HttpClient.HttpClientBuilder clientBuilder = new HttpClient.HttpClientBuilder(httpClient);

                    clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
                    clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
                    HttpClient newclient = new HttpClient(clientBuilder);
                   sharedClient =newclient ;
                }
            }
        }
    }

    @Override
    public void cancel() {
        // Same class lock as startTask's state checks.
        synchronized (NetTaskClient.class) {
            state = 3;
        }
        RequestCall call = currentTask;
        // Skipped when no call exists yet or its retry handler already marks it canceled.
        if (call != null && !((HttpCall) call).retryHandler.canceled) {
            // Mark the call canceled, then abort its codec or close the raw socket
            RetryHandler retryHandler = ((HttpCall) currentTask).retryHandler;
            retryHandler.canceled = true;
            StreamHandle streamHandle = retryHandler.streamHandle;
            if (streamHandle != null) {
                StreamCodec codec;
                PooledConnection connection;
                // Reads codec and connection together under the stream's lock, then acts outside
                // it: an active codec is canceled, otherwise only the connection's socket is
                // closed.
                synchronized (streamHandle.lock) {
                    streamHandle.canceled = true;
                    codec = streamHandle.codec;
                    connection = streamHandle.connection;
                }
                if (codec != null) {
                    codec.cancel();
                } else if (connection != null) {
                    IoUtils.closeQuietly(connection.socket);
                }
            }
        }
    }

    @Override
    public void startTask(String url, Map<String, String> headers, JSONObject params, final int method, final CompletionListener listener) {


        Request3.Builder requestBuilder = new Request3.Builder();
        requestBuilder.urlString(url);

        // A null or empty map adds no headers.
        if (headers != null && headers.size() > 0) {
          Iterator<String>  iterator = headers.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = headers.get(key);
                requestBuilder.headers.add(key, value);
            }
        }
        // Method 1 posts params as the body, and String.valueOf turns null params into the text
        // null; other methods send no body.
        if (method == 1) {
          RequestBody body = RequestBody.create(defaultOption, String.valueOf(params));
            requestBuilder.post(body);
        }
        // Clears a cancel left from an earlier task so it doesn't block this one.
        synchronized (NetTaskClient.class) {
            state = 0;
        }
        Request3 request = requestBuilder.build();
        synchronized (NetTaskClient.class) {
            // A cancel landing between the reset above and this check stops the request before any
            // call is made.
            if (state == 3) {
                return;
            }
            // State 1 here means a concurrent startTask on this instance already claimed it.
            if(state == 1){
                return;
            }
            state = 1;
        }
        // Stored so cancel can reach the in-flight call.
        currentTask = sharedClient.newCall(request);
        HttpCall call = (HttpCall) currentTask;
        HttpCall pendingCall = call;
        VodResponseHandler responseHandler = new VodResponseHandler(this,listener);
        pendingCall.enqueue(responseHandler);
    }
}
