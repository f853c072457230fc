/*
 * An interceptor that lets TrackerRegistry rewrite each request's URL under this handler's tag,
 * then sends the request down the chain. Successful responses are tracked with their status code
 * and headers, while unsuccessful responses and thrown errors are reported as errors, and thrown
 * errors are then rethrown. Failures while rewriting or tracking are swallowed so they never stop
 * the request itself.
 */
package app.net.request;

import app.http.chain.RealInterceptorChain;
import app.http.cookie.HttpUrl2;
import app.http.cookie.Interceptor2;
import app.http.cookie.Request3;
import app.http.cookie.Route;
import app.http.cookie.VodResponse;
import app.stats.TrackerRegistry;
import banner.model.HostResolver;
import banner.model.ParamsHolder;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Objects;

public class UrlRequestHandler implements Interceptor2 {

	public String tag;
	
	public UrlRequestHandler(String string) {
		tag=string;
	}

	/**
	 * Copies the status code and every response header into a ParamsHolder and tracks it with a
	 * HostResolver for the request URL. A repeated header name keeps only its last value, and any
	 * error here is ignored.
	 */
	public final void recordResponse(Request3 request, VodResponse response) {
		try {
			String originalUrl = request.url.url;
			HostResolver mtuBean = new HostResolver(originalUrl);
			int statusCode = response.statusCode;
			Route headersObj = response.headers;
			HashMap<String, String> headerMap = new HashMap<String, String>();
			if (headersObj != null) {
				if (headersObj.size() > 0) {
					Route headersLoc = headersObj;
					for (int i = 0; i < headersLoc.size(); i++) {
						String name = headersLoc.name(i);
						String value = headersLoc.value(i);
						headerMap.put(name, value);
					}
				}
			}

			ParamsHolder paramsHolder = new ParamsHolder(statusCode, headerMap);

			TrackerRegistry stats = TrackerRegistry.getInstance();
			String tagValue = tag;
			stats.track(tagValue, mtuBean, paramsHolder);
		} catch (Throwable ignored) {

		}
	}

	@Override
	public VodResponse intercept(Chain chain) throws IOException {
		Request3 request = null;
		try {
			RealInterceptorChain realChain = (RealInterceptorChain) chain;
			request = realChain.request;
			{// 按 tag 取得替换后的地址，与原地址不同时重建请求
				HttpUrl2 url = request.url;
				Objects.requireNonNull(url);
				URL oldUrl = null;
				try {
					oldUrl = new URL(url.url);
				} catch (MalformedURLException e) {
					// A malformed URL is rethrown as a RuntimeException, which the outer catch
					// turns into using the unmodified request.
					throw new RuntimeException(e);
				}
				String oldUrlStr = oldUrl.toString();

				TrackerRegistry stats = TrackerRegistry.getInstance();
				String tag = this.tag;
				String newUrlStr = stats.translate(tag, oldUrlStr);
				if (!oldUrlStr.equals(newUrlStr)) {
					HttpUrl2.HttpUrlBuilder builder = url.newBuilder(newUrlStr);
					HttpUrl2 newUrl = builder.build();
					Request3.Builder newBuilder = new Request3.Builder(request);
					newBuilder.setUrl(newUrl);
					request = newBuilder.build();
				}
			}
		} catch (Throwable th1) {
			// If any rewriting step fails, the original chain request is used, so a faulty
			// translation never blocks the call.
			request = ((RealInterceptorChain) chain).request;
		}

		VodResponse response = null;
		try {
			RealInterceptorChain realChain = (RealInterceptorChain) chain;
			response = realChain.proceed(request);
			if (response.isSuccessful()) {
				recordResponse(request, response);
				return response;
			} else {
				// An unsuccessful response is still returned to the caller; the registry only
				// receives a new IOException with no message for it.
				IOException e = new IOException();
				try {
					HostResolver mtuBean = new HostResolver(request.url.url);
					TrackerRegistry stats = TrackerRegistry.getInstance();
					String tagValue = tag;
					stats.reportError(tagValue, mtuBean, e);
				} catch (Throwable th) {
				}
				return response;
			}
		} catch (Throwable th1) {
			try {
				HostResolver mtuBean = new HostResolver(request.url.url);
				TrackerRegistry stats = TrackerRegistry.getInstance();
				String tagValue = tag;
				stats.reportError(tagValue, mtuBean, th1);
			} catch (Throwable th) {
			}
			// By this point request has been set, so the error can be reported against its URL
			// before being rethrown and reaching the caller unchanged.
			throw th1;
		}
	}
}
