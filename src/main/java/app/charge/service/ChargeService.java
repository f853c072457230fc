package app.charge.service;

import com.didi.drouter.annotation.Service;

import app.base.service.api.ServiceContract;
import app.provider.charge.api.ChargeHandler;
import app.receiver.contract.Tag;

@Service(cache = 2, function = ChargeHandler.class)
public final class ChargeService implements ServiceContract, Tag {
}
