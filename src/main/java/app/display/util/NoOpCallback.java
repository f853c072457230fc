/*
 * A single shared ApiClientFactory instance with no members of its own.
 */
package app.display.util;

import app.common.callback.ApiClientFactory;

public final class NoOpCallback implements ApiClientFactory {
    public static final NoOpCallback INSTANCE = new NoOpCallback();
}
