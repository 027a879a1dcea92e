/*
 * Builds the Retrofit client that creates ApiService: OkHttp with a 30-second connect timeout and
 * IPv4-first DNS, Gson conversion and RxJava call adaptation. The shared instance is created with
 * the default base URL when SingletonHolder is first used, for example by getApiService. The
 * second constructor builds an independent client against a given URL. Gson is set up so a JSON
 * null read into a String becomes an empty string.
 */
package com.xy.intact.networds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.ApiService;

public class ApiClient {

    private final Retrofit retrofit;
    private ApiService apiService;

    public static class SingletonHolder {
        public static ApiClient INSTANCE = new ApiClient();
    }

    public static ApiService getApiService() {
        return SingletonHolder.INSTANCE.apiService;
    }

    public Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create();
    }


    public ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.dns(new Ipv4FirstDns());
        retrofit = new Retrofit.Builder()
                .client(builder
                        .build())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // The setting "intact.api" (a Java system property) points the app at another server.
                .baseUrl(System.getProperty("intact.api", "https://api.example/dev-api/sdk/v2/"))
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The url must end with "/", as Retrofit requires for a base URL; endpoint paths are resolved
     * against it.
     */
    public ApiClient(String url) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.dns(new Ipv4FirstDns());
        retrofit = new Retrofit.Builder()
                .client(builder
                        .build())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();
        apiService = retrofit.create(ApiService.class);
    }


    static class Ipv4FirstDns implements Dns {
        @Override
        public List<InetAddress> lookup(String host) throws UnknownHostException {
            try {
                List<InetAddress> addressList = new ArrayList<>();

                for (InetAddress address : InetAddress.getAllByName(host)) {
                    if (address instanceof Inet4Address) {
                        addressList.add(0, address);
                    } else {
                        addressList.add(address);
                    }
                }

                return addressList;
            } catch (NullPointerException e) {
                UnknownHostException exception = new UnknownHostException("Broken system behavior");
                exception.initCause(e);

                throw exception;
            }
        }
    }

    static class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            // Returning null tells Gson this factory does not handle the type, so every non-String
            // type falls through to the other factories.
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new StringAdapter();
        }
    }

    static class StringAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // The null token must be consumed with nextNull, or the reader stays on it and the
            // next read fails. Numbers are accepted too, since nextString returns them as text.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // Null is written as JSON null, because the empty-string mapping applies only on read;
            // a read-then-write therefore turns null into "".
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
