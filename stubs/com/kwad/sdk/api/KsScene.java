// Stand-in for the Kuaishou ad SDK API: an ad request (position id, count, splash extras).
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public interface KsScene {
  long getPosId();

  int getAdNum();

  class Builder {
    private final long posId;
    private int adNum = 1;

    public Builder(long posId) {
      this.posId = posId;
    }

    public Builder adNum(int adNum) {
      this.adNum = adNum;
      return this;
    }

    public Builder setSplashExtraData(SplashAdExtraData data) {
      return this;
    }

    public KsScene build() {
      final long id = posId;
      final int num = adNum;
      return new KsScene() {
        public long getPosId() {
          return id;
        }

        public int getAdNum() {
          return num;
        }
      };
    }
  }
}
