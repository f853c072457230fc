// Stand-in for the ad SDK's model RewardCard (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.components.ad.reward;

public class RewardCard implements com.kwad.sdk.core.JsonModel {

    public static class Info implements com.kwad.sdk.core.JsonModel {
        public String buttonText;
        public String description;
        public String hint;
        public String iconUrl;
        public String imageUrl;
        public String label;
        public String link;
        public int style;
        public String tag;
        public String title;
    }
}
