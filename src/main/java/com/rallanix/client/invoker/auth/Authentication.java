package com.rallanix.client.invoker.auth;

import com.rallanix.client.invoker.Pair;

import java.util.List;
import java.util.Map;

/** An authentication scheme that the client applies to a request's parameters. */
public interface Authentication {
  void applyToParams(List<Pair> queryParams, Map<String, String> headerParams);
}
