package app.http.exchange;

import okhttp3.Call;

/** The running exchange of a call, handed on to OkHttp: cancelling it aborts the request. */
public final class StreamCodec {
    public final Call call;

    public StreamCodec(Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
