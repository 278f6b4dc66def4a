/*
 * Serializable pair of a turn id and a work group id for one schedule entry.
 */
package im.qingtui.qbee.open.platfrom.sso.model.vo.schedule;

import java.io.Serializable;

import lombok.Data;

/**
 * 排班信息
 *
 */
@Data
public class ScheduleInfo implements Serializable {

    private String turnId;
    private String workGroupId;
}
