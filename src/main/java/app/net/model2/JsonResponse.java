package app.net.model2;

/** A plain answer of the content API: status, message and code, with no payload of its own. */
public class JsonResponse extends BaseResponse {
}
