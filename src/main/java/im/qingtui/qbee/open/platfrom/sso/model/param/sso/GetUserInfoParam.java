/*
 * Parameter object; when it is passed as a request param, userId is sent as a query parameter.
 */
package im.qingtui.qbee.open.platfrom.sso.model.param.sso;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GetUserInfoParam {
    /**
     * 用户id
     */
    private String userId;
}
