package com.rallanix.client.invoker;

/** A query parameter: its name and its value. */
public class Pair {
  public final String name;
  public final String value;

  public Pair(String name, String value) {
    this.name = name;
    this.value = value;
  }
}
