/*
 * Request methods; each constant's name is sent as the HTTP method.
 */
package im.qingtui.qbee.open.platfrom.base.model.enums;

/**
 * 请求方式
 */
public enum HttpRequestTypeEnum {
    GET
}
