/*
 * Adds an API key to an outgoing request's parameters when a key has been set. The constructor
 * fixes where the key goes and under what name; applyToParams adds it to either the query list or
 * the header map.
 */
package com.rallanix.client.invoker.auth;

import com.rallanix.client.invoker.Pair;

import java.util.List;
import java.util.Map;

/** API key authentication: the key goes into a header or a query parameter of the given name. */
public class ApiKeyAuth implements Authentication {
  private final String location;
  private final String paramName;

  private String apiKey;

  public ApiKeyAuth(String location, String paramName) {
    this.location = location;
    this.paramName = paramName;
  }

  public String getApiKey() {
    return apiKey;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  @Override
  public void applyToParams(List<Pair> queryParams, Map<String, String> headerParams) {
    // Without a key, the request is sent with no credentials added.
    if (apiKey == null) {
      return;
    }
    // The location must be exactly "query" or "header"; any other value, even one with different
    // case, adds nothing.
    if ("query".equals(location)) {
      queryParams.add(new Pair(paramName, apiKey));
    } else if ("header".equals(location)) {
      // A header already present under the same name is replaced.
      headerParams.put(paramName, apiKey);
    }
  }
}
