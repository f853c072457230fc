// Stand-in for the ad SDK's model InstallActivateReminderConfigItem (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem implements com.kwad.sdk.core.JsonModel {

    public static class InstallActivateReminderConfig implements com.kwad.sdk.core.JsonModel {
        public int noticeAppearTime;
        public int noticeContinueTime;
        public int noticeTotalCount;
        public int perAppNoticeCount;
    }
}
