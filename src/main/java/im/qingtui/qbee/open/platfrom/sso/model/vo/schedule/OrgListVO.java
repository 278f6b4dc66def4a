/*
 * Pairs an organization id with the id-name entries that make up its path.
 */
package im.qingtui.qbee.open.platfrom.sso.model.vo.schedule;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;

import java.util.List;

import lombok.Data;

/**
 * 组织完整路径
 */
@Data
public class OrgListVO {

    private String orgId;

    /**
     * 从根组织开始的路径
     */
    private List<BaseInfo> path;
}
