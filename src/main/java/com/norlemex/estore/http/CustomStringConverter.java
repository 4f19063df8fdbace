/*
 * Retrofit converter that reads the whole response body as a string and returns it, cast unchecked
 * to T.
 */
package com.norlemex.estore.http;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class CustomStringConverter<T> implements Converter<ResponseBody, T> {
    CustomStringConverter() {
    }

    @Override
    public T convert(ResponseBody body) throws IOException {

        try {
            return (T) body.string();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        } finally {
            // Runs on success and on every failure, so the response body is always closed.
            body.close();
        }
    }
}
