/*
 * User payload that combines party memberships with schedule and login data.
 */
package im.qingtui.qbee.open.platfrom.sso.model.vo.schedule;

import im.qingtui.qbee.open.platfrom.sso.service.LogLoginDTO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 用户信息以及值班和最近登录记录
 */
@Data
public class UserSchedule {

    private String userId;

    private String name;

    /**
     * Starts empty; the u2 test relies on this when no party is returned.
     */
    private List<EmployeeInfoSchedule> party = new ArrayList<>();

    /**
     * Both fields below stay null when the payload has no such object.
     */
    private ScheduleInfo scheduleInfo;

    private LogLoginDTO logLogin;
}
