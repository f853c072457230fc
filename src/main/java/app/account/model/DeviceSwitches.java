package app.account.model;

/** The marketing switches of the remote config (MarketingConfigHolder's marketing_config); no caller reads a switch
 * of it yet, so it holds none. */
public final class DeviceSwitches {
}
