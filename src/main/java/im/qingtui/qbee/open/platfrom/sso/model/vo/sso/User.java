/*
 * Basic user payload. party starts as an empty list, so a response without party entries still
 * yields a usable list.
 */
package im.qingtui.qbee.open.platfrom.sso.model.vo.sso;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 用户信息
 */
@Data
public class User {

    private String userId;

    private String name;

    /**
     * 用户所在团队的员工信息
     */
    private List<EmployeeInfo> party = new ArrayList<>();
}
