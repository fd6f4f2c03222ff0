/*
 * Parses one JSON path object into ShapeData made of cubic segments. It reads a closed flag from
 * "c", vertices from "v" and tangent lists from "i" and "o", all read with the given scale. Each
 * later vertex gets a segment from the one before it. A closed path also gets a segment from the
 * last vertex back to the first. The shared INSTANCE keeps no state between calls, since all
 * parsing state lives in locals.
 */
package app.media2;

import android.graphics.PointF;

import app.curves.CubicSegment;
import app.geometry.PointUtils;
import app.json.ValueReader;
import app.mixed.ShapeData;
import app.options.StringOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapePathParser implements ShapeParser {

    public static final ShapePathParser INSTANCE = new ShapePathParser();
    /**
     * selectName returns the index in this list, so case 0 is "c", 1 is "v", 2 is "i" and 3 is
     * "o".
     */
    public static final StringOptions PATH_KEYS =
            StringOptions.of("c", "v", "i", "o");

    @Override
    public final Object parse(ValueReader json, float scale) {
        // The shape object may be wrapped in an array (token 1 opens it, token 2 closes it).
        if (json.peek() == 1) {
            json.beginArray();
        }
        // If "c" is absent the path is treated as open.
        boolean closed = false;
        json.beginObject();
        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        while (json.hasNext()) {
            // The "i" list is stored in outTangents and the "o" list in inTangents, so the segment
            // math below follows the JSON keys, not the variable names.
            switch (json.selectName(PATH_KEYS)) {
                case 0:
                    closed = json.nextBoolean();
                    break;
                case 1:
                    points = AutomationStoreSession.readPoints(json, scale);
                    break;
                case 2:
                    outTangents = AutomationStoreSession.readPoints(json, scale);
                    break;
                case 3:
                    inTangents = AutomationStoreSession.readPoints(json, scale);
                    break;
                default:
                    // Unknown keys are skipped name and value together, so parsing continues with
                    // the next field.
                    json.skipName();
                    json.skipValue();
            }
        }
        json.endObject();

        if (json.peek() == 2) {
            json.endArray();
        }

        // All three lists must be present, even if empty; a missing one throws
        // IllegalArgumentException.
        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (points.isEmpty()) {
            // An empty vertex list gives a shape at a new PointF with no segments and closed set
            // to false, whatever "c" said.
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }
        int pointCount = points.size();
        PointF initialPoint = points.get(0);
        // The capacity covers n - 1 open segments plus the optional closing one.
        List<CubicSegment> segments = new ArrayList<>(pointCount);
        for (int i = 1; i < pointCount; i++) {
            PointF vertex = points.get(i);
            PointF previousVertex = points.get(i - 1);
            // The first control point comes from the previous vertex and that vertex's "o"
            // tangent; the second, below, from the current vertex and its "i" tangent. The tangent
            // lists must be at least as long as the vertex list, or get throws
            // IndexOutOfBoundsException.
            PointF cp1 = PointUtils.combine(previousVertex, inTangents.get(i - 1));
            PointF cp2 = PointUtils.combine(vertex, outTangents.get(i));
            segments.add(new CubicSegment(cp1, cp2, vertex));
        }
        // Example: 3 vertices give 2 segments when open and 3 when closed, the extra one running
        // from vertex 2 back to vertex 0.
        if (closed) {
            PointF vertex = points.get(0);
            PointF previousVertex = points.get(pointCount - 1);
            PointF cp1 = PointUtils.combine(previousVertex, inTangents.get(pointCount - 1));
            PointF cp2 = PointUtils.combine(vertex, outTangents.get(0));
            segments.add(new CubicSegment(cp1, cp2, vertex));
        }

        return new ShapeData(initialPoint, closed, segments);
    }
}
