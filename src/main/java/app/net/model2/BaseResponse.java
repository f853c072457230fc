package app.net.model2;

public class BaseResponse {

    public int status = -1;
    public String message;
    public String code;
    public Object data;

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isOk() {
        return status == 0;
    }
}
