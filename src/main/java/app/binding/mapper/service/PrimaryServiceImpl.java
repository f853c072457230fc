package app.binding.mapper.service;

import com.didi.drouter.annotation.Service;

import app.core.base.ComponentMarker;
import app.binding.mapper.contract.BaseService;
import app.charge.api.handler.ChargeHandler;

/**
 * 契约接口实现类
 */
@Service(cache = 2, function = ChargeHandler.class)
public final class PrimaryServiceImpl implements BaseService, ComponentMarker {

}
