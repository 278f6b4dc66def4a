/*
 * Plain id-and-name pair, with accessors, equals and hashCode generated by Lombok.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.Data;

/**
 * id 与名称
 */
@Data
public class BaseInfo {

    private String id;

    private String name;
}
