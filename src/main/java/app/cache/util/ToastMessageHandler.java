package app.cache.util;

/** The advertising-id observer the content SDK hands to AppLog at its start; AppLog tells it nothing here. */
public class ToastMessageHandler {
}
