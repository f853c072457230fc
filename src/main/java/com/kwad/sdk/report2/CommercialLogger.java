/*
 * Sends a ReportData to CommercialReporter as one event of type GENERAL with a fixed category, a
 * fixed tag pair and a ratio of 1.0.
 */
package com.kwad.sdk.report2;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.report.model.ReportData;
import com.kwai.adclient.kscommerciallogger.model.LogType;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public class CommercialLogger {
	public static final String TAG = new StringBuilder(Base64XorKt.decode(new byte[]{}, 156)).append(CommercialLogger.class.getSimpleName()).toString();

	public static void report(final ReportData data) {
		// A new builder is made on every call, so each report call produces exactly one event and
		// keeps no state between calls.
		CommercialReporter.report(CommercialEventBuilder
			.create()
			.setCategory(NativeStringDecoder.decode(new byte[]{}, 44))
			.setRatio(1.0)
			.setTags(Base64XorKt.decode(new byte[]{}, 175), NativeStringDecoder.decode(new byte[]{}, 48))
			.setMessage(data)
			.setType(LogType.GENERAL));
	}
}
