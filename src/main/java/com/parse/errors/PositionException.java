/*
 * Unchecked exception whose message appends " at position:line" to the given text.
 */
package com.parse.errors;

public class PositionException extends RuntimeException {
    public PositionException(String message, int position, int line) {
        super(message + " at " + position + ":" + line);
    }
}
