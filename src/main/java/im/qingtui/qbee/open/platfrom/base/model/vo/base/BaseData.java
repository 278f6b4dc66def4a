/*
 * Generic wrapper holding a single payload in its data field.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BaseData<T> {

    private T data;
}
