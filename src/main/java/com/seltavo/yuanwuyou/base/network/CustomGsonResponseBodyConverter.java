/*
 * Turns a response body into the declared type and rejects responses whose payload reports
 * failure. The body is read fully into a string, passed to the application's saveProvincesJson and
 * logged, then re-encoded and parsed with the Gson adapter. When the result is a BaseResponse
 * whose isResponseState() is false, an AppException carrying the response's resCode and resMsg is
 * thrown instead of returning it. Malformed JSON is reported as an AppException with code "0".
 */
package com.seltavo.yuanwuyou.base.network;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.seltavo.yuanwuyou.QuanOKApplication;
import com.seltavo.yuanwuyou.base.AppException;
import com.seltavo.yuanwuyou.base.network.response.BaseResponse;
import com.seltavo.yuanwuyou.base.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @SuppressLint("LongLogTag")
    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can only be consumed once, so it is read into a string here and every later
        // step works from that string.
        final String responseJsonString = value.string();
        QuanOKApplication.getInstance().saveProvincesJson(responseJsonString);
        LogUtil.debug("CustomGsonResponseBodyConverter", "response BASE64 :" + responseJsonString);
        MediaType contentType = value.contentType();
        // Takes the charset from the Content-Type header and falls back to UTF-8; for example a
        // response with no Content-Type is encoded and decoded as UTF-8.
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        // Re-encoding with the same charset lets the reader decode back to the same text.
        InputStream inputStream = new ByteArrayInputStream(responseJsonString.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T t = adapter.read(jsonReader);
            // Only BaseResponse results are checked; any other type is returned as parsed.
            if (t instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) t;

                if (!baseResponse.isResponseState()) {
                    value.close();
                    throw new AppException(baseResponse.resCode, AppException.ERROR_TYPE.AppError, baseResponse.resMsg);
                }
            }
            return t;
        } catch (MalformedJsonException e) {
            throw new AppException("0", AppException.ERROR_TYPE.AppError, "数据解析失败");
        } catch (Exception e) {
            // Other exceptions, such as Gson's syntax errors, are rethrown unchanged for the
            // observer to classify.
            throw e;
        } finally {
            // Runs on every path, so the body is closed whether parsing succeeds, the state check
            // fails or an exception escapes.
            value.close();
        }
    }
}
