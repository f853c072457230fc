package app.sdk.api;

/** Told the device's advertising id (OAID) once the id provider has it. */
public interface Callback2 {

    void onResult(Payload payload);

    class Payload {
        public final String data;

        public Payload(String data) {
            this.data = data;
        }
    }
}
