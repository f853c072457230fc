package app.http.cookie;

/** Header fields as the report requests and their responses carry them. */
public class Route extends Headers2 {

    public Route(HeadersBuilder builder) {
        super(builder);
    }
}
