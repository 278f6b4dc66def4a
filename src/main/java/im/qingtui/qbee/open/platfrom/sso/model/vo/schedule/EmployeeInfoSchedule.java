/*
 * Employee record used in the schedule payload. orgList starts as an empty list, so it can be
 * iterated when the payload leaves it out.
 */
package im.qingtui.qbee.open.platfrom.sso.model.vo.schedule;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 员工信息，组织带完整路径
 */
@Data
public class EmployeeInfoSchedule {

    private String employeeId;

    private String name;

    private String partyId;

    private String partyName;

    private List<EmployeeOrgSchedule> orgList = new ArrayList<>();
}
