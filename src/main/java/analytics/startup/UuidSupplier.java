package analytics.startup;

import java.util.UUID;
import java.util.function.Supplier;

/** Makes the id a device-id report carries: a new random UUID each time. */
public final class UuidSupplier {
    public static Supplier<String> uuidSupplier = () -> UUID.randomUUID().toString();

    private UuidSupplier() {
    }
}
