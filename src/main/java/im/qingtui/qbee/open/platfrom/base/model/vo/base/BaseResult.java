/*
 * Code and message of a response without its payload.
 */
package im.qingtui.qbee.open.platfrom.base.model.vo.base;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 请求结果
 */
@Data
@NoArgsConstructor
public class BaseResult {

    private Integer code;

    private String message;

    /**
     * Copies only code and message, so dataJson is dropped.
     */
    public BaseResult(BaseHttpVO vo) {
        this.code = vo.getCode();
        this.message = vo.getMessage();
    }
}
