package app.charge.api.handler

/**
 * The contract the charge services are registered under (ChargeService, which names it also as
 * app.base.service.api.ServiceContract; PrimaryServiceImpl, SecondaryServiceImpl); it has no members.
 */
interface ChargeHandler
