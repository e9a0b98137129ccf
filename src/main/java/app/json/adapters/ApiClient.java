package app.json.adapters;

import com.rallanix.client.invoker.ApiException;
import com.rallanix.client.invoker.ApiResponse;
import com.rallanix.client.invoker.Pair;
import com.rallanix.client.invoker.auth.ApiKeyAuth;
import com.rallanix.client.invoker.auth.Authentication;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cloud conversion API's client over OkHttp 2: builds each call (URL, headers, auth, multipart
 * body) and reads the answer as the declared return type. Its base URL is a setting: the system
 * property {@link #BASE_PATH_PROPERTY}, read when the client is made.
 */
public class ApiClient {
  /** The system property that names the API's base URL. */
  public static final String BASE_PATH_PROPERTY = "rallanix.api.basePath";
  public static final String DEFAULT_BASE_PATH = "http://localhost:8071";

  private final String basePath = System.getProperty(BASE_PATH_PROPERTY, DEFAULT_BASE_PATH);
  private final Map<String, Authentication> authentications;
  private final OkHttpClient httpClient = new OkHttpClient();
  private final AdapterRegistry json = new AdapterRegistry();

  public ApiClient() {
    Map<String, Authentication> auths = new HashMap<String, Authentication>();
    auths.put("Apikey", new ApiKeyAuth("header", "Apikey"));
    authentications = Collections.unmodifiableMap(auths);
  }

  /** The authentication schemes by name ("Apikey"). */
  public Map<String, Authentication> getAuthentications() {
    return authentications;
  }

  public OkHttpClient getHttpClient() {
    return httpClient;
  }

  /** The text of a parameter: empty for null, else its toString. */
  public String parameterToString(Object param) {
    return param == null ? "" : String.valueOf(param);
  }

  /** Whether the given MIME type is JSON ("application/json", "application/vnd...+json", ...). */
  public boolean isJsonMime(String mime) {
    return mime != null && (mime.matches("(?i)^(application/json|[^;/ \t]+/[^;/ \t]+[+]json)[ \t]*(;.*)?$") || mime.equals("*/*"));
  }

  /** The Accept header: null for none, a JSON type if there is one, else all of them. */
  public String selectHeaderAccept(String[] accepts) {
    if (accepts.length == 0) {
      return null;
    }
    for (String accept : accepts) {
      if (isJsonMime(accept)) {
        return accept;
      }
    }
    return String.join(",", accepts);
  }

  /** The Content-Type header: JSON for none, a JSON type if there is one, else the first. */
  public String selectHeaderContentType(String[] contentTypes) {
    if (contentTypes.length == 0) {
      return "application/json";
    }
    for (String contentType : contentTypes) {
      if (isJsonMime(contentType)) {
        return contentType;
      }
    }
    return contentTypes[0];
  }

  /** Builds a POST call to the path, with the form parameters as its body. */
  public Call buildCall(String path, List<Pair> queryParams, List<Pair> collectionQueryParams, Map<String, String> headerParams,
      Map<String, Object> formParams, String[] authNames) throws ApiException {
    for (String authName : authNames) {
      Authentication auth = authentications.get(authName);
      if (auth == null) {
        throw new RuntimeException("Authentication undefined: " + authName);
      }
      auth.applyToParams(queryParams, headerParams);
    }

    HttpUrl.Builder url = HttpUrl.parse(basePath + path).newBuilder();
    for (Pair param : queryParams) {
      url.addQueryParameter(param.name, param.value);
    }
    for (Pair param : collectionQueryParams) {
      url.addQueryParameter(param.name, param.value);
    }

    String contentType = headerParams.get("Content-Type");
    if (contentType == null) {
      contentType = "application/json";
    }
    RequestBody body;
    if ("multipart/form-data".equals(contentType)) {
      body = buildRequestBodyMultipart(formParams);
    } else {
      body = RequestBody.create(MediaType.parse(contentType), json.gson.toJson(formParams));
    }

    Request.Builder request = new Request.Builder().url(url.build());
    for (Map.Entry<String, String> header : headerParams.entrySet()) {
      request.header(header.getKey(), header.getValue());
    }
    return httpClient.newCall(request.method("POST", body).build());
  }

  /** A multipart form: a file part for each File, a text part for anything else. */
  public RequestBody buildRequestBodyMultipart(Map<String, Object> formParams) {
    MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
    for (Map.Entry<String, Object> param : formParams.entrySet()) {
      if (param.getValue() instanceof File) {
        File file = (File) param.getValue();
        Headers partHeaders = Headers.of("Content-Disposition", "form-data; name=\"" + param.getKey() + "\"; filename=\"" + file.getName() + "\"");
        builder.addPart(partHeaders, new StreamRequestBody(MediaType.parse(guessContentTypeFromFile(file)), file, 2));
      } else {
        Headers partHeaders = Headers.of("Content-Disposition", "form-data; name=\"" + param.getKey() + "\"");
        builder.addPart(partHeaders, RequestBody.create(null, parameterToString(param.getValue())));
      }
    }
    return builder.build();
  }

  public String guessContentTypeFromFile(File file) {
    String contentType = URLConnection.guessContentTypeFromName(file.getName());
    return contentType == null ? "application/octet-stream" : contentType;
  }

  /** Runs the call and reads its answer as the return type. */
  public <T> ApiResponse<T> execute(Call call, Type returnType) throws ApiException {
    try {
      Response response = call.execute();
      T data = handleResponse(response, returnType);
      return new ApiResponse<T>(response.code(), response.headers().toMultimap(), data);
    } catch (IOException e) {
      throw new ApiException(e);
    }
  }

  /** The body as the return type for a 2xx answer, else an ApiException with the body's text. */
  public <T> T handleResponse(Response response, Type returnType) throws ApiException {
    if (!response.isSuccessful()) {
      String respBody = null;
      if (response.body() != null) {
        try {
          respBody = response.body().string();
        } catch (IOException e) {
          throw new ApiException(response.message(), response.code(), response.headers().toMultimap(), null);
        }
      }
      throw new ApiException(response.message(), response.code(), response.headers().toMultimap(), respBody);
    }
    if (returnType == null || response.code() == 204) {
      if (response.body() != null) {
        try {
          response.body().close();
        } catch (Exception e) {
          // the body is unread; a failure to close it changes nothing for the caller
        }
      }
      return null;
    }
    return deserialize(response, returnType);
  }

  @SuppressWarnings("unchecked")
  public <T> T deserialize(Response response, Type returnType) throws ApiException {
    try {
      if (TypeToken.get(returnType).getRawType() == byte[].class) {
        return (T) response.body().bytes();
      }
      String respBody = response.body().string();
      if (TypeToken.get(returnType).getRawType() == String.class) {
        return (T) respBody;
      }
      return json.gson.fromJson(respBody, returnType);
    } catch (IOException e) {
      throw new ApiException(e);
    }
  }
}
