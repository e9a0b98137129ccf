package com.shockwave.pdfium;

import java.io.IOException;

/** Stand-in for pdfium-android's PdfPasswordException: a PDF that needs a password was given none, or a wrong one. */
public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
