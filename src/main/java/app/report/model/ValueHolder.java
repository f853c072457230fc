package app.report.model;

/** A request's answer, kept with the request that asked for it. */
public class ValueHolder<T> {

    public final ReportBuilder<?> request;
    public final T value;

    public ValueHolder(ReportBuilder<?> request, T value) {
        this.request = request;
        this.value = value;
    }
}
