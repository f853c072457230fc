package app.core.tabs;

public interface TabTag {
}
