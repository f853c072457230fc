package app.core.context.service;

/** A page service: its id and the class name of the page it makes. Registered as a service. */
public interface ServiceContract {
    Object getId();

    String getName();

    default String getClassName() {
        return getName();
    }
}
