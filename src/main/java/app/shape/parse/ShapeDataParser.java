/*
 * Parses one shape path from JSON into ShapeData. It reads the closed flag and three scaled point
 * lists under the keys "c", "v", "i" and "o". Each pair of consecutive vertices becomes a cubic
 * curve whose control points are tangents offset by their own vertices. An optional array around
 * the object is accepted.
 */
package app.shape.parse;

import android.graphics.PointF;

import curve.CubicCurveData;
import geometry.PointMath;
import json.JsonReadException;
import json.JsonReader;
import json.JsonToken;
import options.NameOptions;
import shape.ShapeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();
  /**
   * Index order drives the switch: 0 "c", 1 "v", 2 "i", 3 "o".
   */
  public static final NameOptions NAMES = NameOptions.of("c", "v", "i", "o");

  @Override
  public final Object parse(JsonReader reader, float scale) throws JsonReadException {
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;

    // The object may arrive wrapped in a one-element array; the matching end is consumed after the
    // object.
    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
      reader.beginArray();
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch(reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = JsonPoints.readPoints(reader, scale);
          break;
        case 2:
          inTangents = JsonPoints.readPoints(reader, scale);
          break;
        case 3:
          outTangents = JsonPoints.readPoints(reader, scale);
          break;
        default:
          // Unknown keys are skipped with their values, so extra fields do not fail the parse.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (reader.peek() == JsonToken.END_ARRAY) {
      reader.endArray();
    }

    // All three point lists are required. closed is optional and defaults to false.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }
    // An empty vertex list gives an open shape at the origin with no curves, even when "c" was
    // true.
    if (pointsArray.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.emptyList());
    }
    int length = pointsArray.size();
    PointF vertex = pointsArray.get(0);
    List<CubicCurveData> shapes = new ArrayList<>(length);

    // n vertices give n-1 curves, and the tangent lists must be at least as long as the vertex
    // list. Example: vertices (0,0) and (10,0), out tangent (3,0) on the first, in tangent (-3,0)
    // on the second, give control points (3,0) and (7,0) ending at (10,0).
    for (int i = 1; i < length; i++) {
      PointF point = pointsArray.get(i);
      PointF previousVertex = pointsArray.get(i - 1);
      PointF cp0 = outTangents.get(i - 1);
      PointF cp1 = inTangents.get(i);

      PointF shapeCp0 = PointMath.add(previousVertex, cp0);
      PointF shapeCp1 = PointMath.add(point, cp1);
      shapes.add(new CubicCurveData(shapeCp0, shapeCp1, point));
    }
    // The closing curve runs from the last vertex back to the first, using the last out tangent
    // and the first in tangent.
    if (closed) {
      PointF point = pointsArray.get(0);
      PointF previousVertex = pointsArray.get(length - 1);
      PointF cp0 = outTangents.get(length - 1);
      PointF cp1 = inTangents.get(0);

      PointF shapeCp0 = PointMath.add(previousVertex, cp0);
      PointF shapeCp1 = PointMath.add(point, cp1);
      shapes.add(new CubicCurveData(shapeCp0, shapeCp1, point));
    }

    return new ShapeData(vertex, closed, shapes);
  }
}
