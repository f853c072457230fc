package app.log.format;

import com.x.q.NativeStringDecoder;

import app.util.crypto.string.decoder.StringDecoder;
import app.text.builder.TextHelper;
import oOO00Oo.oOooO.oO00oOo0.ooOoOooo.oO00oOo0;

public final class JsonLogger {
   @oO00oOo0("uid")
   private String uid = "";
   @oO00oOo0("dCode")
   private String deviceCode = "";
   @oO00oOo0("iCode")
   private String installCode = "";
   @oO00oOo0("tracking_type")
   private int trackingType = -1;
   @oO00oOo0("attribution_id")
   private String attributionId = "";

   public String getUid() {
      return this.uid;
   }

   public void setUid(String uid) {
      this.uid = uid;
   }

   public String getDeviceCode() {
      return this.deviceCode;
   }

   public void setDeviceCode(String deviceCode) {
      this.deviceCode = deviceCode;
   }

   public String getInstallCode() {
      return this.installCode;
   }

   public void setInstallCode(String installCode) {
      this.installCode = installCode;
   }

   public int getTrackingType() {
      return this.trackingType;
   }

   public void setTrackingType(int trackingType) {
      this.trackingType = trackingType;
   }

   public String getAttributionId() {
      return this.attributionId;
   }

   public void setAttributionId(String attributionId) {
      this.attributionId = attributionId;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(NativeStringDecoder.decode(new byte[]{}, 110)).append(this.uid).append(NativeStringDecoder.decode(new byte[]{}, 135)).append(this.deviceCode).append(NativeStringDecoder.decode(new byte[]{}, 191)).append(this.installCode).append(NativeStringDecoder.decode(new byte[]{}, 50)).append(this.trackingType).append(StringDecoder.decode(new byte[]{}, 120));
      return TextHelper.appendStringCharToString(sb, this.attributionId, ')');
   }
}
