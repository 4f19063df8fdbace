/*
 * Registered with Retrofit, this factory is asked for converters on each call. String types get
 * plain handling, and every other type is passed to a Gson converter factory built with default
 * settings.
 */
package com.norlemex.estore.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Parses every reply with Gson; a String reply is handed over as it came (CustomStringConverter), and
 * a String part is sent as plain text.
 */
public final class CustomGsonConverterFactory extends Converter.Factory {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");
    private final GsonConverterFactory mGsonFactory = GsonConverterFactory.create();

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory();
    }

    /**
     * Private, so instances come only from create().
     */
    private CustomGsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is an exact class match: only String itself gets the string converter, while
        // CharSequence, Object or generic types still go to Gson.
        if (type == String.class) {
            return new CustomStringConverter<String>();
        }
        return mGsonFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == String.class) {
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) {
                    // RequestBody.create encodes the text with the charset in TEXT, which is
                    // UTF-8, so non-ASCII characters go out as UTF-8 bytes.
                    return RequestBody.create(TEXT, value);
                }
            };
        }
        return mGsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
