package app.adapter.tls;

/** A socket method looked up by name where the platform has it: its return type (null for any) and parameter types. */
public class ReflectiveMethod<T> {
    private final Class<?> returnType;
    private final String methodName;
    private final Class<?>[] parameterTypes;

    public ReflectiveMethod(Class<?> returnType, String methodName, Class<?>... parameterTypes) {
        this.returnType = returnType;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }
}
