/*
 * Employee record holding an id and name, a party id and name, and the organisations the employee
 * is listed in.
 */
package im.qingtui.qbee.open.platfrom.sso.model.vo.sso;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 员工信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class EmployeeInfo {
    /**
     * 人员id
     */
    private String employeeId;

    /**
     * 人员名称
     */
    private String name;

    /**
     * 人员组织id
     */
    private String partyId;

    /**
     * 人员组织名称
     */
    private String partyName;

    /**
     * Starts empty under the no-args constructor; the all-args constructor and the setter replace
     * it with whatever is passed, null included.
     */
    private List<BaseEmployeeOrg> orgList = new ArrayList<>();
}
