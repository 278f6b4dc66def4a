/*
 * Extends BaseInfo with one flag, isMajorAssign, where 1 marks the employee's major department and
 * 0 any other.
 */
package im.qingtui.qbee.open.platfrom.sso.model.vo.sso;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * callSuper = true makes equals and hashCode also compare BaseInfo's fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class BaseEmployeeOrg extends BaseInfo implements Serializable {
    /**
     * 是否为员工主要负责部门
     * 0-不是主要负责部门
     * 1-主要负责部门
     */
    private Integer isMajorAssign;

}
