package app.network;

/** Hears of a change of network: the type before and the type now (see NetworkUtils.getNetworkType2; 1 is Wi-Fi). */
public interface HttpClient {
    void onNetworkStatus(int lastType, int networkType);
}
