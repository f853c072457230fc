package analytics.applog.device.info;

/** How the event SDK's log shows a user id: all but its last four characters masked. */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static String describe(String userId) {
        if (userId == null || userId.length() <= 4) {
            return userId;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < userId.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(userId.substring(userId.length() - 4)).toString();
    }
}
