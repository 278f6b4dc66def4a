/*
 * Login record; all fields are boxed, so any absent value is null.
 */
package im.qingtui.qbee.open.platfrom.sso.service;

import lombok.Data;

/**
 * 登录记录
 */
@Data
public class LogLoginDTO {

    private String userId;

    private Integer type;

    /**
     * 登录时间（毫秒）
     */
    private Long gmtCreate;
}
