// Stand-in for the ad SDK's model AdLogParams (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.adlog;

public class AdLogParams implements com.kwad.sdk.core.JsonModel {

    public static class TemplateInfo implements com.kwad.sdk.core.JsonModel {
        public int errorCode;
        public int loadStatus;
        public int loadType;
        public int renderStatus;
        public int renderType;
        public String templateId;
        public int templateType;
        public String templateVersion;
    }
}
