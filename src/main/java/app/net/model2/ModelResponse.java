package app.net.model2;

public class ModelResponse extends BaseResponse {
}
