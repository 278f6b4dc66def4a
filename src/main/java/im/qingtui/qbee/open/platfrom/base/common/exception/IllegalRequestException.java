/*
 * Unchecked exception that carries the failed response's code and message.
 */
package im.qingtui.qbee.open.platfrom.base.common.exception;

import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;

import lombok.Getter;

/**
 * 接口返回非 200 时抛出，带着返回结果
 */
@Getter
public class IllegalRequestException extends RuntimeException {

    private final BaseResult result;

    public IllegalRequestException(BaseResult result) {
        // The exception message is the response message; a null result fails here with
        // NullPointerException.
        super(result.getMessage());
        this.result = result;
    }
}
