package app.main.dispatch.codec;

/** The position the server holds for one key; a position below zero is not set yet. */
public class TokenPosition {
    private final String key;
    private final int offset;

    public TokenPosition(String key, int offset) {
        this.key = key;
        this.offset = offset;
    }

    public static TokenPosition unset(String key) {
        return new TokenPosition(key, -1);
    }

    public String getKey() {
        return key;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isUnset() {
        return offset < 0;
    }

    public boolean isAfter(int level) {
        return !isUnset() && offset > level;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TokenPosition)) return false;
        TokenPosition other = (TokenPosition) o;
        return offset == other.offset && (key == null ? other.key == null : key.equals(other.key));
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) * 31 + offset;
    }

    @Override
    public String toString() {
        return key + '=' + offset;
    }
}
