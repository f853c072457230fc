package app.livecard.presenter;

public interface CardMarker {
}
