// Stand-in for the ad SDK's content-photo helper (outside code): the video url and title a photo carries.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.PhotoInfo;

public final class PhotoInfoHelper {
    private PhotoInfoHelper() {
    }

    public static String getPhotoUrl(PhotoInfo photoInfo) {
        return photoInfo == null || photoInfo.videoInfo == null ? "" : photoInfo.videoInfo.videoUrl;
    }

    public static String getPhotoTitle(PhotoInfo photoInfo) {
        return photoInfo == null || photoInfo.baseInfo == null ? "" : photoInfo.baseInfo.title;
    }
}
