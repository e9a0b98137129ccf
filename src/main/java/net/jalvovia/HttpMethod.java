/*
 * Lists the HTTP methods the client can name.
 */
package net.jalvovia;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    OPTIONS
}
