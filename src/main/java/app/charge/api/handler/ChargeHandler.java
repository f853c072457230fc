package app.charge.api.handler;

/** The contract the charge services register under (@Service function); BaseService and ServiceApi extend it. */
public interface ChargeHandler {}
