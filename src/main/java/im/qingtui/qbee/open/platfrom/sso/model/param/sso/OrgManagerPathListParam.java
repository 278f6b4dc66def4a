/*
 * Carries one list of organisation ids, set through the all-args constructor.
 */
package im.qingtui.qbee.open.platfrom.sso.model.param.sso;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OrgManagerPathListParam {

    private List<String> orgIdList;
}
