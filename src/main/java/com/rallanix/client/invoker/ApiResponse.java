package com.rallanix.client.invoker;

import java.util.List;
import java.util.Map;

/** An API answer: its status code, its headers and its body read as the declared type. */
public class ApiResponse<T> {
  public final int statusCode;
  public final Map<String, List<String>> headers;
  public final T data;

  public ApiResponse(int statusCode, Map<String, List<String>> headers, T data) {
    this.statusCode = statusCode;
    this.headers = headers;
    this.data = data;
  }
}
