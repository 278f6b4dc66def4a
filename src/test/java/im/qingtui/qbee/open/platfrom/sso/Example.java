/*
 * Results print as one JSON line each. An IllegalRequestException from any call ends the run
 * before the later calls.
 */
package im.qingtui.qbee.open.platfrom.sso;

import com.alibaba.fastjson.JSON;

import im.qingtui.qbee.open.platfrom.sso.service.SSOService;

/**
 * 示例：打印 SSOService 三个调用的结果，参数为 token 和 userId
 */
public class Example {

    public static void main(String[] args) {
        // No property is set here, so the qbee.api.url property or the default address is used.
        System.out.println(JSON.toJSONString(SSOService.checkQBeeToken(args[0])));
        System.out.println(JSON.toJSONString(SSOService.getUserInfo(args[0], args[1])));
        System.out.println(JSON.toJSONString(SSOService.getUserInfoAndSchedule(args[0], args[1])));
    }
}
