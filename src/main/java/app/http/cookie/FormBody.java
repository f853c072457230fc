package app.http.cookie;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A form of already encoded names and values, sent as application/x-www-form-urlencoded. */
public final class FormBody extends RequestBody {

    public static final MediaType CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded");

    public final List<String> encodedNames;
    public final List<String> encodedValues;

    public FormBody(List<String> encodedNames, List<String> encodedValues) {
        this.encodedNames = new ArrayList<>(encodedNames);
        this.encodedValues = new ArrayList<>(encodedValues);
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public void writeTo(OutputStream sink) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < encodedNames.size(); i++) {
            if (i > 0) form.append('&');
            form.append(encodedNames.get(i)).append('=').append(encodedValues.get(i));
        }
        sink.write(form.toString().getBytes(StandardCharsets.UTF_8));
    }
}
