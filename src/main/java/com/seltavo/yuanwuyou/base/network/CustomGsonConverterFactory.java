/*
 * Retrofit converter factory that uses one Gson instance to build JSON converters for request and
 * response bodies of any declared type. Each converter call asks Gson for the TypeAdapter of that
 * type and wraps it in the matching custom converter. Response-state checks and error mapping
 * therefore live in the response converter, not here.
 */
package com.seltavo.yuanwuyou.base.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class CustomGsonConverterFactory extends Converter.Factory {

    /**
     * Uses a default Gson with no custom adapters or settings.
     */
    public static CustomGsonConverterFactory create() {
        return create(new Gson());
    }

    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    private CustomGsonConverterFactory(Gson gson) {
        // Fails fast at construction, so a missing Gson never surfaces later during a request.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    private final Gson gson;

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                        Retrofit retrofit) {
        // Gson caches adapters, so repeated lookups for the same type stay cheap.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations,
                                  Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle string conversion, so
        // Retrofit falls back to later factories or its built-in toString conversion.
        return null;
    }
}
