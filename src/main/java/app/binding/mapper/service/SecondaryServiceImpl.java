package app.binding.mapper.service;

import com.didi.drouter.annotation.Service;

import app.binding.mapper.contract.ServiceApi;
import app.charge.api.handler.ChargeHandler;

/**
 * 契约接口实现类
 */
@Service(cache = 2, function = ChargeHandler.class)
public final class SecondaryServiceImpl implements ServiceApi {

}
