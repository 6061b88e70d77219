/*
 * Makes Retrofit return null for response bodies of zero length, handing any other body to the
 * converter that would otherwise have been chosen.
 */
package app.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public class NullableConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Passing this factory as the skip point makes Retrofit search only the factories
        // registered after it.
        final Converter<ResponseBody, ?> delegate =
                retrofit.nextResponseBodyConverter(NullableConverterFactory.this, type, annotations);
        return body -> convertIfNotEmpty(delegate, body);
    }

    // An empty body converts to null instead of being passed to the next converter
    private static Object convertIfNotEmpty(Converter<ResponseBody, ?> delegate,
                                            ResponseBody body) throws IOException {
        long length = body.contentLength();
        // OkHttp reports -1 for an unknown length, so bodies streamed without a length still reach
        // the delegate.
        return length == 0 ? null : delegate.convert(body);
    }
}
