package app.http.cookie;

import java.util.ArrayList;
import java.util.List;

/** The header fields of a request or a response, in order; names compare without case. */
public class Headers2 {

    public final List<String> namesAndValues;

    public Headers2(HeadersBuilder builder) {
        this.namesAndValues = new ArrayList<>(builder.namesAndValues);
    }

    public int size() {
        return namesAndValues.size() / 2;
    }

    public String name(int index) {
        return namesAndValues.get(index * 2);
    }

    public String value(int index) {
        return namesAndValues.get(index * 2 + 1);
    }

    // The last value given under the name, or null.
    public String get(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                return namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public HeadersBuilder newBuilder() {
        HeadersBuilder builder = new HeadersBuilder();
        builder.namesAndValues.addAll(namesAndValues);
        return builder;
    }

    okhttp3.Headers toOkHttp() {
        okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();
        for (int i = 0; i < size(); i++) {
            builder.add(name(i), value(i));
        }
        return builder.build();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < size(); i++) {
            result.append(name(i)).append(": ").append(value(i)).append('\n');
        }
        return result.toString();
    }

    public static class HeadersBuilder {
        public final List<String> namesAndValues = new ArrayList<>(20);

        public HeadersBuilder add(String name, String value) {
            checkNameAndValue(name, value);
            namesAndValues.add(name);
            namesAndValues.add(value.trim());
            return this;
        }

        public HeadersBuilder removeAll(String name) {
            for (int i = 0; i < namesAndValues.size(); i += 2) {
                if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                    namesAndValues.remove(i);
                    namesAndValues.remove(i);
                    i -= 2;
                }
            }
            return this;
        }

        // A name is printable ASCII without spaces; a value is printable ASCII or tabs.
        public void checkNameAndValue(String name, String value) {
            if (name == null) throw new NullPointerException("name == null");
            if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (c <= '\u0020' || c >= '\u007f') {
                    throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
                }
            }
            if (value == null) throw new NullPointerException("value for name " + name + " == null");
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                    throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value: " + value);
                }
            }
        }
    }
}
