/*
 * Retrofit converter factory that reads response bodies and writes request bodies as JSON through
 * one Gson instance. The no-argument create() builds a Gson that serializes nulls, so null fields
 * are sent as explicit JSON nulls instead of being dropped. Each converter looks up its
 * TypeAdapter once, when Retrofit requests it, and reuses it on every call.
 */
package net.kd.librarynetwork.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 以Gson转换请求体与响应体（Json）
 */
public class ConverterFactory extends Converter.Factory {
    /**
     * Every request body is labelled as UTF-8 JSON, matching the charset of the writer below.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;

    public static ConverterFactory create() {
        return create(new GsonBuilder().serializeNulls().create());
    }

    public static ConverterFactory create(Gson gson) {
        return new ConverterFactory(gson);
    }

    private ConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonReader reader = gson.newJsonReader(value.charStream());
                    return adapter.read(reader);
                } finally {
                    // The body is closed in finally, so it is released even when parsing throws.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // A raw TypeAdapter lets write() accept the untyped value that Retrofit passes in.
        final TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                // JSON is encoded as UTF-8 into an Okio buffer. Closing the JsonWriter flushes it
                // before the bytes are read out.
                Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                adapter.write(jsonWriter, value);
                jsonWriter.close();
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }
}
