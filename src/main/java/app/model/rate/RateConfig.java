package app.model.rate;

public final class RateConfig {
}
