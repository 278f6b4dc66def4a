/*
 * Sends token-authenticated requests to the platform and turns the JSON envelope into typed data.
 * getBaseHttpVO builds the request, flattens a parameter object into query parameters, and parses
 * the reply into a BaseHttpVO. convertToData then takes that BaseHttpVO, rejects any non-200 code
 * and maps the data object to the caller's type.
 */
package im.qingtui.qbee.open.platfrom.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import im.qingtui.qbee.open.platfrom.base.common.exception.IllegalRequestException;
import im.qingtui.qbee.open.platfrom.base.model.enums.HttpRequestTypeEnum;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseHttpVO;
import im.qingtui.qbee.open.platfrom.base.model.vo.base.BaseResult;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 开放平台接口请求工具
 */
public class HttpClientRequestUtils {

    public static BaseHttpVO getBaseHttpVO(HttpRequestTypeEnum type, String url, String qBeeToken) {
        return getBaseHttpVO(type, url, qBeeToken, null);
    }

    /**
     * 发送请求：token 放在 qbee_token 请求头，param 的非空字段作为查询参数（列表以逗号连接）
     */
    public static BaseHttpVO getBaseHttpVO(HttpRequestTypeEnum type, String url, String qBeeToken, Object param) {
        // The enum constant's name is used as the HTTP method, so GET sends a GET request.
        RequestBuilder builder = RequestBuilder.create(type.name()).setUri(url).addHeader("qbee_token", qBeeToken);
        if (param != null) {
            // param is serialized to JSON and read back as a map, so only the fields fastjson
            // writes become parameters, and fastjson omits null values by default; an array such
            // as ["a","b"] is sent as "a,b".
            JSON.parseObject(JSON.toJSONString(param)).forEach((name, value) -> builder.addParameter(name,
                    value instanceof JSONArray ? String.join(",", ((JSONArray) value).toJavaList(String.class)) : value.toString()));
        }
        // A new client is created and closed on each call, and no connection is reused between
        // calls.
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(builder.build())) {
            // The body is decoded as UTF-8, and code, message and data are read from its top-level
            // keys; a missing key gives a null field.
            JSONObject body = JSON.parseObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
            return new BaseHttpVO(body.getInteger("code"), body.getString("message"), body.getJSONObject("data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static BaseHttpVO getRequest(String url, String qBeeToken, Object param) {
        return getBaseHttpVO(HttpRequestTypeEnum.GET, url, qBeeToken, param);
    }

    /**
     * 返回非 200 时抛出异常；无 data 时返回 null
     */
    public static <T> T convertToData(BaseHttpVO vo, TypeReference<T> type) {
        // Any other code, for example 401 or 404, becomes an IllegalRequestException that holds
        // that code and the response message.
        if (200 != vo.getCode()) {
            throw new IllegalRequestException(new BaseResult(vo));
        }
        // data is serialized again and parsed with the TypeReference, so generic type arguments of
        // the target type are kept.
        return vo.getDataJson() == null ? null : JSON.parseObject(vo.getDataJson().toJSONString(), type);
    }
}
