// Stand-in for the ad SDK's HTTP result (outside code): the code the helpers set, the HTTP status (-1 until a
// response or an error names one), the body or error text, and the exception that ended the request.
package com.kwad.sdk.core.network;

public class HttpResult {
    public int code;
    public int statusCode;
    public int httpCode = -1;
    public String content;
    public Exception error;
    public Exception exception;
}
