// Stand-in for the Pangle ad SDK under its vk (openvk) names: the ad loader. The app's listeners here take no callbacks, so a load has nothing to answer.
package com.bykv.vk.openvk;

public class TTVfNative {
  public interface NtExpressVfListener {
  }

  public interface DrawVfListListener {
  }

  public interface VfListListener {
  }

  public interface RdVideoVfListener {
  }

  public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
  }

  public void loadExpressDrawVf(VfSlot slot, NtExpressVfListener listener) {
  }

  public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
  }

  public void loadDrawVfList(VfSlot slot, DrawVfListListener listener) {
  }

  public void loadVfList(VfSlot slot, VfListListener listener) {
  }

  public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
  }
}
