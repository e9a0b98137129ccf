package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import java.util.ArrayList;

/**
 * A drawn signature as saved in Documents/SignatureData_Ex (JSON through Gson): its strokes, each
 * a run of x, y pairs in the drawing's pixels, the colour and stroke width, and the drawing's size.
 */
public final class SignatureData {
    public ArrayList<float[]> strokes = new ArrayList<>();
    public int color;
    public float strokeWidth;
    public int width;
    public int height;
}
