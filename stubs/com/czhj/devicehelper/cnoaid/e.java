// Stand-in for the Sigmob common library: the callback of its OAID helper (the OAID, or the error).
package com.czhj.devicehelper.cnoaid;

public interface e {
  void a(String oaid, Exception error);
}
