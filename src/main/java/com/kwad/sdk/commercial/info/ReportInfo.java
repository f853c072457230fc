/*
 * Holds a tag string and start and end rates as public fields.
 */
package com.kwad.sdk.commercial.info;

import com.x.q.NativeStringDecoder;

public class ReportInfo {
    public String tag = NativeStringDecoder.decode(new byte[]{}, 50);
    public double startRate;
    public double endRate;
}
