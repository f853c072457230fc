/*
 * Declares no members of its own; its whole contract comes from ChargeHandler.
 */
package app.binding.mapper.contract;

public interface BaseService extends app.charge.api.handler.ChargeHandler {
}
