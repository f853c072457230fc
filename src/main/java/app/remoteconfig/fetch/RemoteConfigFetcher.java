/*
 * Fetches the remote configuration over HTTP as a singleton and hands the parsed result to
 * ConfigManager. fetch decides whether a request is due, using the stored time of the last
 * response and an interval saved from an earlier response. doFetch sends device parameters on a
 * new thread. On an empty body or a missing section it reschedules itself through a five-second
 * timer, and retryCount caps those retries. When a body arrives, its time is stored, the interval
 * object is saved for fetch, and the config is replaced.
 */
package app.remoteconfig.fetch;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.x.q.NativeStringDecoder;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.logging.facade.Log2;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public class RemoteConfigFetcher {

    public static RemoteConfigFetcher instance;
    public Context context;
    public HashMap<String, Object> params;
    /**
     * Counts doFetch attempts since the last fetch call; both fetch and the cap in doFetch reset
     * it.
     */
    public int retryCount = 0;
    public boolean debugMode = false;

    /**
     * Must be non-empty before fetching; while it is empty, doFetch only logs and sends nothing.
     */
    public static String appId = "";

    //cache keys
    public static String lastFetchKey = NativeStringDecoder.decodeString(new byte[]{}, 119);
    public static String mapKey = Base64XorKt.decodeText(new byte[]{}, 16);
    public static String intervalKeyJson = NativeStringDecoder.decodeString(new byte[]{}, 81);
    public static String intervalKey = Base64XorKt.decodeText(new byte[]{}, 230);

    public RemoteConfigFetcher(Context context) {
        this.context = context;
    }

    public static synchronized RemoteConfigFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfigFetcher(context);
        }
        return instance;
    }

    /**
     * Triggers a fetch in five seconds.
     *
     * @param c the fetcher to run
     */
    public static void scheduleFetch(RemoteConfigFetcher c) {
        Timer timer = new Timer();
        timer.schedule(new ConfigFetchTask(c), 5000);
    }

    public void fetch(boolean forceFetch) {

        // Starting a new cycle clears the retry budget, so failures from earlier cycles do not
        // shorten it.
        this.retryCount = 0;
        if (forceFetch) {
            doFetch();
        } else {
            long currentTime = System.currentTimeMillis();
            // Defaults to 0 when nothing is stored, which makes the elapsed time very large on a
            // first run.
            long lastForegroundTime = PrefsUtil.getPrefs(context.getApplicationContext()).getLong(lastFetchKey, 0);
            long expirationValue = 86400; // 24h - (in seconds)

            try {
                ConfigManager.getInstance(context);
                // Reads the interval object saved from the last response; its value is treated as
                // seconds.
                String defIntervalStr = PrefsUtil.getString(context.getApplicationContext(), intervalKeyJson);
                if (defIntervalStr != null && !defIntervalStr.isEmpty()) {
                    JSONObject json = new JSONObject(defIntervalStr);
                    if (!json.isNull(intervalKey)) {
                        expirationValue = json.getLong(intervalKey);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Negative intervals fall back to 86400 seconds. Example: with a stored 3600 and the
            // last fetch 4,000,000 ms ago, 4,000,000 > 3,600,000, so doFetch runs; at 3,000,000 ms
            // ago it is skipped.
            if (currentTime - lastForegroundTime > ((expirationValue >= 0 ? expirationValue : 86400) * 1000)) {
                doFetch();
                return;
            }
        }
    }

    public final void doFetch() {
        // give up after too many consecutive attempts
        if (retryCount > 10) {
            retryCount = 0;
            return;
        }

        retryCount++;

        HashMap<String, Object> qParams = new HashMap<String, Object>();

        if (params != null && !params.isEmpty()) {
            // A Map stored under mapKey becomes qParams itself, so the device fields below are
            // written into that caller-supplied map.
            Object tObj = params.get(mapKey);
            if (tObj != null && tObj instanceof Map<?, ?>) {
                qParams = (HashMap<String, Object>) tObj;
            }
        }

        if (appId != null && appId.length() != 0) {
            final String gURL = Base64XorKt.decodeText(new byte[]{}, 102) + appId;
            qParams.put(NativeStringDecoder.decodeString(new byte[]{}, 183), Base64XorKt.decodeText(new byte[]{}, 166));
            qParams.put(Base64XorKt.decodeText(new byte[]{}, 179), Base64XorKt.decodeText(new byte[]{}, 172));
            qParams.put(NativeStringDecoder.decodeString(new byte[]{}, 136), Build.VERSION.RELEASE);
            qParams.put(Base64XorKt.decodeText(new byte[]{}, 221), Build.VERSION.SDK_INT);

            qParams.put(NativeStringDecoder.decodeString(new byte[]{}, 69), 1);

            if (qParams.get(Base64XorKt.decodeText(new byte[]{}, 221)) == null) {
                qParams.put(Base64XorKt.decodeText(new byte[]{}, 150), Build.BRAND);
            }
            if (qParams.get(Base64XorKt.decodeText(new byte[]{}, 147)) == null) {
                qParams.put(Base64XorKt.decodeText(new byte[]{}, 226), Build.MODEL.toLowerCase());
            }

            if (debugMode) {
                qParams.put(Base64XorKt.decodeText(new byte[]{}, 146), 1);
            }

            final HashMap<String, Object> finalMap = qParams;
            // Offload network thread
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Iterator iter = finalMap.entrySet().iterator();
                    String params = NativeStringDecoder.decodeString(new byte[]{}, 142);
                    while (iter.hasNext()) {
                        Map.Entry pair = (Map.Entry) iter.next();
                        // Each entry appends key, separator and value, then TextHelper adds a
                        // further piece; entries follow HashMap iteration order, which is
                        // unspecified.
                        StringBuilder builder = TextHelper.newBuilderWith(params).append(pair.getKey()).append(NativeStringDecoder.decodeString(new byte[]{}, 0)).append(pair.getValue());
                        params = TextHelper.appendAndReturn(new byte[]{-90}, 92, builder);
                    }
                    // The base URL, which already ends with appId, is formatted in, and the
                    // parameter string is appended.
                    String configUrl = String.format(NativeStringDecoder.decodeString(new byte[]{}, 22), gURL) + params;

                    String rsp = null;
                    if (configUrl != null && !configUrl.isEmpty()) {
                        HttpURLConnection conn = null;
                        try {
                            URL url = new URL(configUrl);
                            conn = (HttpURLConnection) url.openConnection();
                            conn.setReadTimeout(6000);
                            conn.setConnectTimeout(11000);
                            conn.setRequestMethod(Base64XorKt.decodeText(new byte[]{}, 88));
                            int responseCode = conn.getResponseCode();
                            // Any status other than 200 becomes an exception, so it takes the same
                            // path as I/O errors: it is logged, rsp stays null, and a retry is
                            // scheduled below.
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                rsp = PrefsUtil.readStream(conn.getInputStream());
                            } else {
                                throw new NetworkErrorException(NativeStringDecoder.decodeString(new byte[]{}, 77) + responseCode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }

                    // An empty or failed response retries after five seconds via ConfigFetchTask,
                    // counted against retryCount.
                    if (rsp == null || rsp.isEmpty()) {
                        Log2.LogFacade.infoFormatted(PrefsUtil.logTag, Base64XorKt.decodeText(new byte[]{}, 152));
                        RemoteConfigFetcher.scheduleFetch(RemoteConfigFetcher.this);
                        return;
                    }

                    Context context2 = context.getApplicationContext();
                    String lastFetchKey2 = lastFetchKey;
                    // The timestamp is stored before parsing, so a body that fails to parse still
                    // counts as a fetch for the interval check in fetch.
                    long lastFetchTimeMillis = System.currentTimeMillis();

                    if (lastFetchKey2 != null && !lastFetchKey2.isEmpty()) {
                        SharedPreferences.Editor editor = PrefsUtil.getPrefs(context2).edit();
                        editor.putLong(lastFetchKey2, lastFetchTimeMillis);
                        editor.commit();
                    }

                    try {
                        JSONObject json = new JSONObject(rsp);

                        if (debugMode) {
                            String TAG = PrefsUtil.logTag;
                            String msg = Base64XorKt.decodeText(new byte[]{}, 245) + rsp;
                            // Messages up to 3072 characters go out in one debug call; longer ones
                            // are split into leading 3072-character pieces logged at info level,
                            // with the remainder logged at debug level.
                            int logSizeLimit = 3 * 1024;
                            // log in chunks no longer than the size limit
                            if (TAG != null && TAG.length() != 0 && msg != null && msg.length() != 0) {
                                if (msg.length() <= logSizeLimit) {
                                    Log2.LogFacade.debugFormatted(TAG, msg);
                                } else {
                                    while (msg.length() > logSizeLimit) {
                                        String sub = msg.substring(0, logSizeLimit);
                                        msg = msg.replace(sub, "");
                                        Log2.LogFacade.infoFormatted(TAG, sub);
                                    }
                                    Log2.LogFacade.debugFormatted(TAG, msg);
                                }
                            }
                        }

                        // get throws JSONException when the key is absent, and the catch below
                        // handles it without scheduling a retry.
                        JSONObject rConfigurations = (JSONObject) json.get(NativeStringDecoder.decodeString(new byte[]{}, 252));
                        // A missing inner section is logged and retried in five seconds, like an
                        // empty response.
                        if (rConfigurations == null || rConfigurations.isNull(Base64XorKt.decodeText(new byte[]{}, 71))) {
                            Log2.LogFacade.infoFormatted(PrefsUtil.logTag, NativeStringDecoder.decodeString(new byte[]{}, 207));
                            RemoteConfigFetcher.scheduleFetch(RemoteConfigFetcher.this);
                            return;
                        }

                        JSONObject rConf = rConfigurations.getJSONObject(Base64XorKt.decodeText(new byte[]{}, 39));

                        if (rConf == null) {
                            Log2.LogFacade.infoFormatted(PrefsUtil.logTag, NativeStringDecoder.decodeString(new byte[]{}, 22));
                            RemoteConfigFetcher.scheduleFetch(RemoteConfigFetcher.this);
                            return;
                        }

                        ConfigManager cm = ConfigManager.getInstance(context);

                        // The interval object is saved as JSON text, for fetch to read on its next
                        // call.
                        if (!rConf.isNull(intervalKeyJson)) {

                            JSONObject intervalObj = rConf.getJSONObject(intervalKeyJson);
                            PrefsUtil.putString(context, intervalKeyJson, intervalObj.toString());
                        }
                        cm.updateConfig(rConf);


                    } catch (JSONException e) {
                        // A parse failure ends the attempt with no retry; the stored fetch time
                        // still stands.
                        e.printStackTrace();
                    }
                }
            });

            thread.start();

        }
        else {
            // Without an appId, the attempt still counts toward retryCount but no request is made.
            Log2.LogFacade.infoFormatted(PrefsUtil.logTag, NativeStringDecoder.decodeString(new byte[]{}, 99));
        }
    }
}
