/*
 * Wraps the single sign-on HTTP endpoints as static calls that take a qbee token and return parsed
 * results. Each public method sends a request through HttpClientRequestUtils, then checks or
 * converts the response and wraps the payload in BaseData or BaseResult. getUserInfoAndSchedule
 * does the most work. It fetches the user, and if the user is non-null it sends three more
 * requests for the duty schedule, the newest login record and the department paths, writing each
 * into the same UserSchedule object. The class keeps no state between calls.
 */
package im.qingtui.qbee.open.platfrom.sso.service;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.common.utils.CollectionUtils;
import im.qingtui.qbee.open.platfrom.base.common.utils.HttpClientRequestUtils;
import im.qingtui.qbee.open.platfrom.base.model.enums.HttpRequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseData;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseInfo;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseList;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BasePage;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;
import im.qingtui.qbee.open.platfrom.sso.common.constants.UrlConstants;
import im.qingtui.qbee.open.platfrom.sso.model.param.sso.GetUserInfoParam;
import im.qingtui.qbee.open.platfrom.sso.model.param.sso.LogLoginParam;
import im.qingtui.qbee.open.platfrom.sso.model.param.sso.OrgManagerPathListParam;
import im.qingtui.qbee.open.platfrom.sso.model.param.sso.WorkGroupUserTurnParam;
import im.qingtui.qbee.open.platfrom.sso.model.vo.schedule.OrgListVO;
import im.qingtui.qbee.open.platfrom.sso.model.vo.schedule.ScheduleInfo;
import im.qingtui.qbee.open.platfrom.sso.model.vo.schedule.UserSchedule;
import im.qingtui.qbee.open.platfrom.sso.model.vo.sso.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SSOService {

    /**
     * 功能描述：检查qbee_token的有效性
     */
    public static BaseResult checkQBeeToken(String qBeeToken) {
        // Success is judged only by the code field of the returned response object.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getBaseHttpVO(HttpRequestTypeEnum.GET, UrlConstants.CHECK_Q_BEE_TOKEN_URL, qBeeToken);

        /*
           如果 body 中返回 code: 200 表示验证 token 通过
           否则表示验证不通过，抛出异常
         */
        if (200 == baseHttpVO.getCode()) {
            // Round-trips the response through a JSON string so fastjson copies its fields by
            // matching name into a new BaseResult.
            return JSONObject.parseObject(JSONObject.toJSONString(baseHttpVO), BaseResult.class);
        } else {
            // Any code other than 200 becomes an IllegalRequestException carrying the response, so
            // callers never receive a failed result as a return value.
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 根据token和user_id获取用户信息
     */
    public static BaseData<User> getUserInfo(String qBeeToken, String userId) {
        // Same request helper as the token check, with the user id wrapped in GetUserInfoParam as
        // the request parameters.
        BaseHttpVO baseHttpVO = HttpClientRequestUtils
                .getBaseHttpVO(HttpRequestTypeEnum.GET, UrlConstants.GET_TOKEN_USER_INFO,
                        qBeeToken, new GetUserInfoParam(userId));

        if (200 == baseHttpVO.getCode()) {
            // Only the data part of the response is parsed into User; the outer code and message
            // are dropped once the 200 check passes.
            return new BaseData<>(JSONObject
                    .parseObject(baseHttpVO.getDataJson().toString(),new TypeReference<User>() {}));
        } else {
            throw new IllegalRequestException(new BaseResult(baseHttpVO));
        }
    }

    /**
     * 获取用户信息以及值班和最近登陆记录
     *
     */
    public static BaseData<UserSchedule> getUserInfoAndSchedule(String qBeeToken, String userId) {
        // Unlike getUserInfo, this path uses getRequest and convertToData and has no explicit code
        // check, so the only guard below is the null test on the converted user.
        BaseHttpVO vo = HttpClientRequestUtils.getRequest(UrlConstants.GET_TOKEN_USER_INFO,
                qBeeToken, new GetUserInfoParam(userId));
        UserSchedule user = HttpClientRequestUtils.convertToData(vo, new TypeReference<UserSchedule>() {
        });

        // The three follow-up requests are made only when a user came back; a null user yields
        // BaseData wrapping null with no further calls.
        if (user != null) {
            // 获取用户值班信息
            user.setScheduleInfo(getScheduleInfo(qBeeToken, userId));

            // 获取用户最近登录记录
            user.setLogLogin(getLoginLog(qBeeToken, userId));

            /*
                根据 orgId 获取用户 部门 路径
                1. 获取用户所有orgId（可能存在多个）
                2. 根据orgId列表，获取所有的路径结构
                3. 更新用户的路径列表
             */
            loadOrgPathList(user, qBeeToken);
        }

        return new BaseData<>(user);
    }

    /**
     * 获取值班信息
     *
     * @param qBeeToken token
     * @param userId    用户id
     * @return 值班信息
     */
    private static ScheduleInfo getScheduleInfo(String qBeeToken, String userId) {
        // The duty turn is looked up at the moment of the call, with the current epoch
        // milliseconds as the time point.
        WorkGroupUserTurnParam param = new WorkGroupUserTurnParam(userId,
                System.currentTimeMillis());
        BaseHttpVO vo = HttpClientRequestUtils
                .getRequest(UrlConstants.SCHEDULE_WORKGROUP_USER_TURN, qBeeToken, param);
        return HttpClientRequestUtils.convertToData(vo, new TypeReference<ScheduleInfo>() {
        });
    }

    /**
     * 获取用户最近登陆时间
     *
     * @param qBeeToken token
     * @param userId    用户id
     * @return 最近登陆记录
     */
    private static LogLoginDTO getLoginLog(String qBeeToken, String userId) {
        LogLoginParam param = new LogLoginParam();
        param.setType(1);
        // The query is narrowed to a one-element user list holding just this user.
        param.setUserIdList(Collections.singletonList(userId));
        BaseHttpVO baseHttpVO = HttpClientRequestUtils.getRequest(UrlConstants.LOG_LOGIN_URL, qBeeToken, param);
        BasePage<LogLoginDTO> page = HttpClientRequestUtils.convertToData(baseHttpVO, new TypeReference<BasePage<LogLoginDTO>>() {});
        // Only the first entry of the returned page is kept; a null page or an empty list gives
        // null, so setLogLogin receives null.
        return page == null || page.getList().isEmpty() ? null : page.getList().get(0);
    }

    /**
     * Gathers the org ids of every party entry, resolves them all in one batch request, then
     * writes each resolved path back onto the matching org item, changing the user in place.
     */
    private static void loadOrgPathList(UserSchedule user, String qBeeToken) {
        // 获取所有的orgId
        ArrayList<String> orgIdList = new ArrayList<>();

        // An org id shared by several party entries is added once per occurrence; the repeats do
        // not matter because the result map is keyed by id.
        user.getParty().forEach(employeeInfoSchedule -> employeeInfoSchedule.getOrgList().forEach(item->{
            orgIdList.add(item.getId());
        }));

        // 根据orgId获取所有的结构树
        Map<String, List<BaseInfo>> map = getOrgPathList(qBeeToken, orgIdList);

        // 更新 user 的路径信息
        user.getParty().forEach(employeeInfoSchedule -> employeeInfoSchedule.getOrgList().forEach(item->{
            // An org that the path service did not return gets null here, since map.get finds no
            // key for it.
            item.setOrgPathList(map.get(item.getId()));
        }));
    }

    private static Map<String, List<BaseInfo>> getOrgPathList(String qBeeToken, List<String> orgIdList) {
        HashMap<String, List<BaseInfo>> result = new HashMap<>();
        // With no org ids the remote call is skipped and an empty map comes back, so every org
        // path is set to null.
        if (CollectionUtils.isEmpty(orgIdList)) {
            return result;
        }
        BaseHttpVO vo = HttpClientRequestUtils
                .getRequest(UrlConstants.ORG_MANAGER_PATH_LIST, qBeeToken, new OrgManagerPathListParam(orgIdList));
        BaseList<OrgListVO> listVO = HttpClientRequestUtils.convertToData(vo, new TypeReference<BaseList<OrgListVO>>() {
        });
        if (listVO != null && listVO.getList() != null) {
            // Builds the lookup from org id to its path list; if two entries share an org id, the
            // later one overwrites the earlier.
            listVO.getList().forEach(item->result.put(item.getOrgId(), item.getPath()));
        }
        return result;
    }
}
