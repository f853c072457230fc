// Stand-in for the GDT ad SDK: bidding results handed back to the network.
package com.qq.e.comm.pi;

public interface IBidding {
  void sendWinNotification(int price);

  void sendLossNotification(int price, int reason, String winnerId);
}
