package im.qingtui.qbee.open.platfrom.sso.model.vo.schedule;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;
import im.qingtui.qbee.open.platfrom.sso.model.vo.sso.BaseEmployeeOrg;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 轮值调用worker  员工所在组织列表
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class EmployeeOrgSchedule extends BaseEmployeeOrg {

    /**
     * 组织完整路径
     */
    private List<BaseInfo> orgPathList;
}
