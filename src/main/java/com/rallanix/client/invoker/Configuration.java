package com.rallanix.client.invoker;

import app.json.adapters.ApiClient;

/** Holds the API client that the API classes use by default. */
public class Configuration {
  private static ApiClient defaultApiClient = new ApiClient();

  /**
   * Get the default API client, which would be used when creating API instances without providing
   * an API client.
   */
  public static ApiClient getDefaultApiClient() {
    return defaultApiClient;
  }
}
