// Stands in for ARouter's InterceptorService (com.alibaba:arouter-api). This router runs no
// interceptors; the service is only handed out at /arouter/service/interceptor.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface InterceptorService extends IProvider {
}
