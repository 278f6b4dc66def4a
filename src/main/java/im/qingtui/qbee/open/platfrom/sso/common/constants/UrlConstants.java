/*
 * Holds the SSO module's endpoint addresses, each formed when the class loads by appending a fixed
 * path to API_URL from the base module's UrlConstants.
 */
package im.qingtui.qbee.open.platfrom.sso.common.constants;

import static im.qingtui.qbee.open.platfrom.base.common.constants.UrlConstants.API_URL;

/**
 * 请求地址管理类
 *
 */
public class UrlConstants {
    /**
     * 获取qbee的token信息
     */
    public static final String CHECK_Q_BEE_TOKEN_URL = API_URL + "/sysmgr/sso/check";

    /**
     * User info endpoint, under the same sysmgr prefix as the SSO check address above.
     */
    public static final String GET_TOKEN_USER_INFO = API_URL + "/sysmgr/user/info";

    /**
     * 获取组织机构列表
     */
    public static final String ORG_MANAGER_PATH_LIST = API_URL + "/org/manager/path/list";

    /**
     * 值班排班轮到哪个人
     */
    public static final String SCHEDULE_WORKGROUP_USER_TURN = API_URL + "/schedule/workgroup/user/turn";

    /**
     * qbee 登录日志信息
     */
    public static final String LOG_LOGIN_URL = API_URL + "/login/v2/log/list";
}
