/*
 * A report type for block monitoring that hands the given context and type to BaseReport, along
 * with a decoded string and a decoded tag held in a static field.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.BaseReport;
import com.x.q.NativeStringDecoder;

public final class BlockReporter extends BaseReport {
    private static String reportTag = NativeStringDecoder.decodeString(new byte[]{}, 129);

    public BlockReporter(@Nullable Context context, int type) {
        super(context, NativeStringDecoder.decodeString(new byte[]{}, 238), type, reportTag);
    }
}
