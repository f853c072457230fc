// Stand-in for the ad SDK's model a_2 (outside code): holds the fields its in-tree converters read and write;
// JsonModel reads and writes them through the converter registered for the class.
package com.kwad.sdk.core.webview.d;

public class a_2 implements com.kwad.sdk.core.JsonModel {

    public static class a implements com.kwad.sdk.core.b_2 {
        public String WY;
        public int WZ;
        public String Xa;
        public int Xb;
        public String Xc;
        public String Xd;
        public String Xe;
        public int Xf;
        public String Xg;
        public int Xh;
        public String Xi;
        public String Xj;
        public int Xk;
        public int Xl;
        public int Xm;
        public int Xn;
        public String aAh;
        public String aFh;
        public String aFi;
        public boolean aFj;
        public String aFk;
        public String appId;
        public String appName;
        public String appVersion;
        public String atN;
        public String atO;
        public String azQ;
        public String azV;
        public String azW;
        public String azf;
        public String model;
        public int sdkType;
    }
}
