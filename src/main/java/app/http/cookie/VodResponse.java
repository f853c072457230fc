package app.http.cookie;

/** An HTTP response: its status, headers and content. */
public final class VodResponse {

    public final Request3 request;
    public final int statusCode;
    public final String message;
    public final Route headers;
    public final ResponseBody2 body;

    public VodResponse(Builder builder) {
        this.request = builder.request;
        this.statusCode = builder.statusCode;
        this.message = builder.message;
        this.headers = builder.headers;
        this.body = builder.body;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    public static class Builder {
        public Request3 request;
        public int statusCode = -1;
        public String message;
        public Route headers;
        public ResponseBody2 body;

        public Builder() {
        }

        public Builder(VodResponse response) {
            this.request = response.request;
            this.statusCode = response.statusCode;
            this.message = response.message;
            this.headers = response.headers;
            this.body = response.body;
        }

        public VodResponse build() {
            return new VodResponse(this);
        }
    }
}
