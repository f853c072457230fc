// Stand-in for the GDT ad SDK: facts of a loaded ad.
package com.qq.e.comm.pi;

public interface AdData {
  int getECPM();
}
