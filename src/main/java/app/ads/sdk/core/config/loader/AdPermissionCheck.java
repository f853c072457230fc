package app.ads.sdk.core.config.loader;

public interface AdPermissionCheck {
    boolean checkAccess(int requestCode, int permission, String result);
    boolean isGranted(int permission);

    boolean hasPermission();
}
