package app.http.cookie;

import java.io.IOException;

/** Answers a call run in the background: with the response, or with the failure that kept it from one. */
public interface ResponseCallback {

    void onResponse(RequestCall call, VodResponse response) throws IOException;

    void onFailure(RequestCall call, IOException e);
}
