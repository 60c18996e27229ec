/*
 * Builds and caches the outline of an animated star or polygon for drawing. The constructor turns
 * each shape property into an animation, registers it with the layer and listens to it. Any change
 * in those values marks the cached path stale and invalidates the drawable. getPath rebuilds the
 * path only when it is stale: it traces vertices around the origin from the current count, radii,
 * rotation and roundness, offsets them by the animated position, and hands the result to the trim
 * paths gathered by setContents. addValueCallback lets callers override single animated
 * properties.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class PolystarContent implements PathContent, KeyPathElement, DrawableContent {
    public final FloatValueAnimation countAnimation;
    /**
     * True while path matches the current animation values; onValueChanged clears it.
     */
    public boolean hasCachedPath;
    public final FloatValueAnimation outerRoundnessAnimation;
    public final FloatValueAnimation innerRoundnessAnimation;
    public final Drawable layer;
    public final boolean hidden;
    public final String name;
    public final FloatValueAnimation outerRadiusAnimation;
    public final FloatValueAnimation innerRadiusAnimation;
    public final boolean reversed;
    public final FloatValueAnimation rotationAnimation;
    public final BaseAnimation positionAnimation;
    public final int type;
    /**
     * path holds the result and is reused on every rebuild. trimPath, pathMeasure and tmpPosition
     * are scratch objects used only for the polygon's last rounded segment.
     */
    public final Path path = new Path();
    public final Path trimPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final float[] tmpPosition = new float[2];
    public final CompoundTrimPath pathCache = new CompoundTrimPath(0);

    public PolystarContent(Drawable layer, BaseLayer animationLayer, PolystarShapeModel shape) {
        this.layer = layer;
        this.name = shape.name;
        this.type = shape.type;
        this.hidden = shape.hidden;
        this.reversed = shape.reversed;
        this.countAnimation = shape.points.createAnimation();
        this.positionAnimation = shape.position.createAnimation();
        this.rotationAnimation = shape.rotation.createAnimation();
        this.outerRadiusAnimation = shape.outerRadius.createAnimation();
        this.outerRoundnessAnimation = shape.outerRoundness.createAnimation();
        // Only type 1 gets inner radius and inner roundness animations; for any other type both
        // stay null.
        if (this.type == 1) {
            this.innerRadiusAnimation = shape.innerRadius.createAnimation();
            this.innerRoundnessAnimation = shape.innerRoundness.createAnimation();
        } else {
            this.innerRadiusAnimation = null;
            this.innerRoundnessAnimation = null;
        }
        // Each animation is added to the layer, and this object listens to each one so that any
        // change reaches onValueChanged.
        animationLayer.addAnimation(this.countAnimation);
        animationLayer.addAnimation(this.positionAnimation);
        animationLayer.addAnimation(this.rotationAnimation);
        animationLayer.addAnimation(this.outerRadiusAnimation);
        animationLayer.addAnimation(this.outerRoundnessAnimation);
        if (this.type == 1) {
            animationLayer.addAnimation(this.innerRadiusAnimation);
            animationLayer.addAnimation(this.innerRoundnessAnimation);
        }
        this.countAnimation.addUpdateListener(this);
        this.positionAnimation.addUpdateListener(this);
        this.rotationAnimation.addUpdateListener(this);
        this.outerRadiusAnimation.addUpdateListener(this);
        this.outerRoundnessAnimation.addUpdateListener(this);
        if (this.type == 1) {
            this.innerRadiusAnimation.addUpdateListener(this);
            this.innerRoundnessAnimation.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        this.hasCachedPath = false;
        this.layer.invalidateSelf();
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Collects only trim paths of type 1 from the contents placed before this shape, and
        // ignores contentsAfter. Each collected trim path also gets this object as a listener, so
        // its changes invalidate the cached path. The list must be an ArrayList.
        ArrayList contents = (ArrayList) contentsBefore;
        for (int i = 0; i < contents.size(); i++) {
            Content content = (Content) contents.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimContent = (TrimPathContent) content;
                if (trimContent.type == 1) {
                    this.pathCache.contents.add(trimContent);
                    trimContent.addListener(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (this.hasCachedPath) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches an empty path.
        if (this.hidden) {
            this.hasCachedPath = true;
            return this.path;
        }
        // ordinalOf picks the branch: 0 traces a star, 1 traces a polygon, and any other value
        // leaves the path empty.
        int u = BitMatrixUtil.ordinalOf(this.type);
        double defaultRotation = 0.0d;
        if (u == 0) {
            // star
            float points = ((Float) this.countAnimation.getValue()).floatValue();
            // Rotation is in degrees; subtracting 90 puts the first vertex straight up, at
            // negative y in screen coordinates.
            double angle = Math.toRadians((this.rotationAnimation != null ? ((Float) this.rotationAnimation.getValue()).floatValue() : defaultRotation) - 90.0d);
            double pointCount = points;
            // Each point spans 2π/points radians; a reversed shape negates the step and walks the
            // other way round.
            float anglePerPoint = (float) (6.283185307179586d / pointCount);
            if (this.reversed) {
                anglePerPoint *= -1.0f;
            }
            float halfAnglePerPoint = anglePerPoint / 2.0f;
            // For 5.4 points, anglePerPoint ≈ 1.1636 rad and partialPointAmount is 0.4, so the
            // start angle advances by 0.6 × 0.5818 ≈ 0.349 rad.
            float partialPointAmount = points - ((int) points);
            if (partialPointAmount != 0.0f) {
                angle += (1.0f - partialPointAmount) * halfAnglePerPoint;
            }
            float outerRadius = ((Float) this.outerRadiusAnimation.getValue()).floatValue();
            float innerRadius = ((Float) this.innerRadiusAnimation.getValue()).floatValue();
            // Roundness values are divided by 100, so 50 becomes 0.5.
            float innerRoundness = this.innerRoundnessAnimation != null ? ((Float) this.innerRoundnessAnimation.getValue()).floatValue() / 100.0f : 0.0f;
            float outerRoundness = this.outerRoundnessAnimation != null ? ((Float) this.outerRoundnessAnimation.getValue()).floatValue() / 100.0f : 0.0f;
            float partialPointRadius;
            float previousX;
            float previousY;
            double currentAngle;
            if (partialPointAmount != 0.0f) {
                // With a fractional count, the path starts at partialPointRadius, derived from
                // both radii and the fraction, and the first step covers only the fraction of a
                // half step.
                partialPointRadius = BitMatrixUtil.mulAdd(outerRadius, innerRadius, partialPointAmount, innerRadius);
                double radius = partialPointRadius;
                previousX = (float) (Math.cos(angle) * radius);
                previousY = (float) (Math.sin(angle) * radius);
                this.path.moveTo(previousX, previousY);
                currentAngle = angle + ((anglePerPoint * partialPointAmount) / 2.0f);
            } else {
                double radius = outerRadius;
                previousX = (float) (Math.cos(angle) * radius);
                previousY = (float) (radius * Math.sin(angle));
                this.path.moveTo(previousX, previousY);
                currentAngle = angle + halfAnglePerPoint;
                // With a whole count, partialPointRadius stays 0, which turns off every
                // partial-point special case in the loop.
                partialPointRadius = 0.0f;
            }
            // There are two segments per point, with the count rounded up, so 5.4 points give 12
            // segments. They alternate inner and outer radius, starting with inner.
            double segmentCount = Math.ceil(pointCount) * 2.0d;
            boolean longSegment = false;
            int i = 0;
            while (i < segmentCount) {
                float radius = longSegment ? outerRadius : innerRadius;
                float angleStep;
                // The second-to-last step advances only by the fraction, and the last vertex uses
                // partialPointRadius. With 5.4 points the angles then sum to 5.4 × anglePerPoint =
                // 2π, so the last vertex lands on the start.
                if (partialPointRadius != 0.0f && i == segmentCount - 2.0d) {
                    angleStep = (anglePerPoint * partialPointAmount) / 2.0f;
                } else {
                    angleStep = halfAnglePerPoint;
                }
                if (partialPointRadius != 0.0f && i == segmentCount - 1.0d) {
                    radius = partialPointRadius;
                }
                double radiusValue = radius;
                float x = (float) (Math.cos(currentAngle) * radiusValue);
                float y = (float) (radiusValue * Math.sin(currentAngle));
                if (innerRoundness == 0.0f && outerRoundness == 0.0f) {
                    this.path.lineTo(x, y);
                } else {
                    // Control arms point perpendicular to each vertex's radius (its polar angle
                    // minus π/2), so rounding bends segments along the tangent.
                    double previousAngle = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966d);
                    float previousCos = (float) Math.cos(previousAngle);
                    float previousSin = (float) Math.sin(previousAngle);
                    double pointAngle = (float) (Math.atan2(y, x) - 1.5707963267948966d);
                    float pointCos = (float) Math.cos(pointAngle);
                    float pointSin = (float) Math.sin(pointAngle);
                    // Each arm scales with the radius and roundness of the vertex it belongs to.
                    // For example, an outer radius of 100 with roundness 0.5 gives an arm of about
                    // 23.9.
                    float previousCpRadius = (longSegment ? innerRadius : outerRadius)
                            * (longSegment ? innerRoundness : outerRoundness)
                            * 0.47829f;
                    float previousCpX = previousCos * previousCpRadius;
                    float previousCpY = previousCpRadius * previousSin;
                    float pointCpRadius = (longSegment ? outerRadius : innerRadius)
                            * (longSegment ? outerRoundness : innerRoundness)
                            * 0.47829f;
                    float pointCpX = pointCos * pointCpRadius;
                    float pointCpY = pointCpRadius * pointSin;
                    // With a fractional count, the first and last arms shrink by the fraction, in
                    // proportion to the shortened partial segments.
                    if (partialPointAmount != 0.0f) {
                        if (i == 0) {
                            previousCpX *= partialPointAmount;
                            previousCpY *= partialPointAmount;
                        } else if (i == segmentCount - 1.0d) {
                            pointCpX *= partialPointAmount;
                            pointCpY *= partialPointAmount;
                        }
                    }
                    this.path.cubicTo(previousX - previousCpX, previousY - previousCpY, x + pointCpX, y + pointCpY, x, y);
                }
                currentAngle += angleStep;
                longSegment = !longSegment;
                i++;
                previousX = x;
                previousY = y;
            }
            // The shape is traced around the origin and then shifted to the animated position.
            PointF offset = (PointF) this.positionAnimation.getValue();
            this.path.offset(offset.x, offset.y);
            this.path.close();
        } else if (u == 1) {
            // polygon
            int floor = (int) Math.floor(((Float) this.countAnimation.getValue()).floatValue());
            double angle = Math.toRadians((this.rotationAnimation != null ? ((Float) this.rotationAnimation.getValue()).floatValue() : defaultRotation) - 90.0d);
            double pointCount = floor;
            float roundness = ((Float) this.outerRoundnessAnimation.getValue()).floatValue() / 100.0f;
            float radius = ((Float) this.outerRadiusAnimation.getValue()).floatValue();
            double radiusValue = radius;
            float previousX = (float) (Math.cos(angle) * radiusValue);
            float previousY = (float) (Math.sin(angle) * radiusValue);
            this.path.moveTo(previousX, previousY);
            double anglePerPoint = (float) (6.283185307179586d / pointCount);
            double ceil = Math.ceil(pointCount);
            // The first vertex was already moved to, so tracing starts one step further round.
            double currentAngle = angle + anglePerPoint;
            int i = 0;
            while (i < ceil) {
                float x = (float) (Math.cos(currentAngle) * radiusValue);
                float y = (float) (Math.sin(currentAngle) * radiusValue);
                if (roundness != 0.0f) {
                    double previousAngle = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966d);
                    float previousCos = (float) Math.cos(previousAngle);
                    float previousSin = (float) Math.sin(previousAngle);
                    double pointAngle = (float) (Math.atan2(y, x) - 1.5707963267948966d);
                    float pointCos = (float) Math.cos(pointAngle);
                    float pointSin = (float) Math.sin(pointAngle);
                    // Polygon arms are radius × roundness × 0.25; radius 100 with roundness 0.5
                    // gives 12.5.
                    float cpRadius = radius * roundness * 0.25f;
                    float previousCpX = previousCos * cpRadius;
                    float previousCpY = previousSin * cpRadius;
                    float pointCpX = pointCos * cpRadius;
                    float pointCpY = cpRadius * pointSin;
                    if (i == ceil - 1.0d) {
                        // stop the closing curve just short of the start point
                        Path trimPath = this.trimPath;
                        trimPath.reset();
                        trimPath.moveTo(previousX, previousY);
                        float cp1x = previousX - previousCpX;
                        float cp1y = previousY - previousCpY;
                        float cp2x = pointCpX + x;
                        float cp2y = y + pointCpY;
                        trimPath.cubicTo(cp1x, cp1y, cp2x, cp2y, x, y);
                        // A copy of the closing curve is measured and the point at 0.9999 of its
                        // length is found. The real path ends there, and close() adds only a tiny
                        // straight piece back to the start.
                        this.pathMeasure.setPath(trimPath, false);
                        float length = this.pathMeasure.getLength();
                        float[] position = this.tmpPosition;
                        this.pathMeasure.getPosTan(length * 0.9999f, position, null);
                        this.path.cubicTo(cp1x, cp1y, cp2x, cp2y, position[0], position[1]);
                    } else {
                        this.path.cubicTo(previousX - previousCpX, previousY - previousCpY, x + pointCpX, y + pointCpY, x, y);
                    }
                    currentAngle += anglePerPoint;
                } else if (i != ceil - 1.0d) {
                    this.path.lineTo(x, y);
                    currentAngle += anglePerPoint;
                }
                i++;
                previousX = x;
                previousY = y;
            }
            PointF offset = (PointF) this.positionAnimation.getValue();
            this.path.offset(offset.x, offset.y);
            this.path.close();
        }
        this.path.close();
        // The finished path is passed to the collected trim paths, then cached until the next
        // value change.
        this.pathCache.apply(this.path);
        this.hasCachedPath = true;
        return this.path;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        // Key-path matching is handled by MathHelper with this content as the element.
        MathHelper.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void addValueCallback(Object property, ValueProvider callback) {
        // Properties are compared by identity. An inner radius or inner roundness override is
        // ignored when the shape lacks that animation, because the later comparisons all fail.
        if (property == PropertyKeys.POINTS) {
            this.countAnimation.setValueCallback(callback);
            return;
        }
        if (property == PropertyKeys.ROTATION) {
            this.rotationAnimation.setValueCallback(callback);
            return;
        }
        if (property == PropertyKeys.POSITION) {
            this.positionAnimation.setValueCallback(callback);
            return;
        }
        if (property == PropertyKeys.INNER_RADIUS) {
            BaseAnimation animation = this.innerRadiusAnimation;
            if (animation != null) {
                animation.setValueCallback(callback);
                return;
            }
        }
        if (property == PropertyKeys.OUTER_RADIUS) {
            this.outerRadiusAnimation.setValueCallback(callback);
            return;
        }
        if (property == PropertyKeys.INNER_ROUNDNESS) {
            BaseAnimation animation = this.innerRoundnessAnimation;
            if (animation != null) {
                animation.setValueCallback(callback);
                return;
            }
        }
        if (property == PropertyKeys.OUTER_ROUNDNESS) {
            this.outerRoundnessAnimation.setValueCallback(callback);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}
