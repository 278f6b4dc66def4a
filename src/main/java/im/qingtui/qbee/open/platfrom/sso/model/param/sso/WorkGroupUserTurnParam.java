package im.qingtui.qbee.open.platfrom.sso.model.param.sso;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Title: WorkGroupUserTurnParam
 */
@Data
@AllArgsConstructor
public class WorkGroupUserTurnParam {
    /**
     * 指定的人员id
     */
    private String specifyUserId;

    /**
     * 日期
     */
    private Long gmtDate;
}
