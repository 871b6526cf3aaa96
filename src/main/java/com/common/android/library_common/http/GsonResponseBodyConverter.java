/*
 * Turns a raw response body into the service's declared type by first checking the JSON envelope's
 * "code" and "msg" fields. Code 0 deserialises the whole body into the declared type; any other
 * code returns an HttpResult carrying only that code and message.
 */
package com.common.android.library_common.http;

import okhttp3.ResponseBody;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private TypeAdapter<T> adapter;
    private Type type;

    @Override
    public T convert(ResponseBody value) throws IOException {

        return parseResponse(value);
    }

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    /**
     * 解析http响应体
     */
    public T parseResponse(ResponseBody value)
            throws IOException {
        T bn = null;
        // Placeholder that is returned for a non-zero code; it is replaced when the code is 0.
        HttpResult<T> httpResult = new HttpResult();
        bn = (T) httpResult;
        try {
            String response = value.string();
            JSONObject jb = new JSONObject(response);
            // getInt and getString throw when "code" or "msg" is missing or the body is not a JSON
            // object, and the catch turns that into a RuntimeException with the same message.
            // Example: {"code":5,"msg":"x"} yields an HttpResult with code 5 and message "x".
            int resultCode = jb.getInt("code");
            String msg = jb.getString("msg");
            if (resultCode == 0) {
                bn = gson.fromJson(response, type);
                if (bn instanceof BN_BaseObj) {
                    ((BN_BaseObj) bn).setMsg(msg);
                }
            } else {
                httpResult.setMsg(msg);
                httpResult.setCode(resultCode);
                bn = (T) httpResult;
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        } finally {
            // Closed in finally so the body is released both on success and on parse failure.
            value.close();
        }
        return bn;
    }
}
