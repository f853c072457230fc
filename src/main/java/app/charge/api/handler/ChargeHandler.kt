package app.charge.api.handler

/** The function the charge services are registered under (PrimaryServiceImpl, SecondaryServiceImpl, ChargeService); it has no members. */
interface ChargeHandler
