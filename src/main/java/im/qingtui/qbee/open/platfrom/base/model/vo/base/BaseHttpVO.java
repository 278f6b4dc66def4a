/*
 * Parsed response envelope, whose fields are filled from top-level JSON keys.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import com.alibaba.fastjson.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 接口返回 {code, message, data}
 */
@Data
@AllArgsConstructor
public class BaseHttpVO {

    private Integer code;

    private String message;

    /**
     * Null when the response has no data object.
     */
    private JSONObject dataJson;
}
