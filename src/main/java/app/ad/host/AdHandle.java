/*
 * Contract for a handle that attaches to an AdHost and can be closed.
 */
package app.ad.host;

public interface AdHandle {
    boolean attach(AdHost host);

    void close();
}
