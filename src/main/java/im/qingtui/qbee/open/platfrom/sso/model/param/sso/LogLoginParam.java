/*
 * Request body for the login log list, adding a time window, a type and user ids to PageParam's
 * paging fields.
 */
package im.qingtui.qbee.open.platfrom.sso.model.param.sso;

import im.qingtui.qbee.open.platfrom.base.model.param.base.PageParam;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode also compare PageParam's fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LogLoginParam extends PageParam {

    /**
     * 搜索开始时间
     */
    private Long gmtStart;

    /**
     * 搜索结束时间
     */
    private Long gmtEnd;

    /**
     * 类型
     */
    private Integer type;

    private List<String> userIdList;
}
