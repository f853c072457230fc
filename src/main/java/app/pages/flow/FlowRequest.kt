package app.pages.flow

/**
 * 按广告位拉取配置的请求
 */
class FlowRequest(val spaceId: String)
