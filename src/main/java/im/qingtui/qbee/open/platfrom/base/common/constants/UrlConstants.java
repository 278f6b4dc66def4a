/*
 * The system property is read once, when this class is initialized; setting it afterwards changes
 * nothing.
 */
package im.qingtui.qbee.open.platfrom.base.common.constants;

/**
 * 开放平台地址，取系统属性 qbee.api.url
 */
public class UrlConstants {

    public static final String API_URL = System.getProperty("qbee.api.url", "http://localhost:18080");
}
