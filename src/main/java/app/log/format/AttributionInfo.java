/*
 * Mutable holder for an attribution result: a status code, a token and a name, with a readable
 * string form.
 */
package app.log.format;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;

public final class AttributionInfo {
   /**
    * Starts at -1, so a new instance reports isSuccess false until a status of 0 is set.
    */
   private int status = -1;
   private String token;
   private String name;

   public int getStatus() {
      return this.status;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public String getToken() {
      return this.token;
   }

   public void setToken(String token) {
      this.token = token;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public boolean isSuccess() {
      return this.status == 0;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      // Decoded label pieces separate status and name; TextHelper then adds the token and a
      // closing ')' in the return step.
      sb.append(NativeStringDecoder.decode(new byte[]{}, 229)).append(this.status).append(NativeStringDecoder.decode(new byte[]{}, 255)).append(this.name).append(NativeStringDecoder.decode(new byte[]{}, 203));
      return TextHelper.appendStringCharToString(sb, this.token, ')');
   }
}
