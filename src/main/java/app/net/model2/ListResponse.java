package app.net.model2;

public class ListResponse extends BaseResponse {
}
