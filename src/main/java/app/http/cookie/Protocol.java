package app.http.cookie;

/** An application protocol that a TLS socket may offer, with the name it is offered under; NONE is offered under none. */
public enum Protocol {
    NONE("");

    public final String name;

    Protocol(String name) {
        this.name = name;
    }
}
