/*
 * Registers this class with DRouter as a ChargeHandler service; it declares no members.
 */
package app.charge.service;

import com.didi.drouter.annotation.Service;

import app.charge.api.handler.ChargeHandler;
import app.receiver.contract.Tag;

@Service(cache = 2, function = ChargeHandler.class)
public final class ChargeService implements ChargeHandler, Tag {
}
