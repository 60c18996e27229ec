/*
 * Fills the merged path of its sibling path contents with a linear or radial gradient. The
 * gradient's points, color stops, opacity and optional blur come from animations that are
 * registered on the owning layer and listened to by this object. setContents has to run before
 * getBounds or draw, since both rebuild the shared path from the collected PathContent list. draw
 * caches each shader it builds under a key from computeHash, so frames at the same quantized
 * animation progress reuse one shader. Installing a gradient color callback through
 * addValueCallback empties both caches.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

public final class GradientFillContent implements DrawingContent, DrawableContent, KeyPathElement {
    /**
     * Shaders built by draw, keyed by the computeHash value at build time; this cache holds
     * LinearGradient and the radial one RadialGradient objects, and both are emptied when a
     * gradient color callback is installed.
     */
    public final LongSparseArray linearGradientCache = new LongSparseArray();
    public final LongSparseArray radialGradientCache = new LongSparseArray();
    public final Path path = new Path();
    public final ShapePaint paint = new ShapePaint(1, 0);
    public final RectF bounds = new RectF();
    /**
     * Path contents gathered by setContents; getBounds and draw merge their paths, so an empty
     * list fills nothing.
     */
    public final ArrayList<PathContent> contents = new ArrayList<>();
    /**
     * 1 selects a LinearGradient in draw; every other value selects a RadialGradient.
     */
    public final int gradientType;
    public final IntegerAnimation opacityAnimation;
    public final ValueAnimation startPointAnimation;
    public final ValueAnimation endPointAnimation;
    public final ValueAnimation colorStopsAnimation;
    public final Drawable drawable;
    public final BaseLayer layer;
    public final String name;
    /**
     * Number of progress buckets used by computeHash: the composition duration divided by 32 and
     * truncated, e.g. 640 gives 20; a duration below 32 gives 0, so every key is 17 and each cache
     * keeps a single shader.
     */
    public final int cacheSteps;
    public final boolean hidden;
    /**
     * Null until a color filter callback is added; while null, draw leaves the paint's color
     * filter as it is.
     */
    public CallbackAnimation colorFilterAnimation;
    /**
     * Supplies Integer[] colors that replace the stop colors in resolveColors; non-null only after
     * a gradient color callback is added.
     */
    public CallbackAnimation gradientColorCallback;
    /**
     * Drives the blur mask radius; null when the layer has no blur effect and no blur radius
     * callback was added, and then draw skips the mask filter.
     */
    public BaseAnimation blurAnimation;
    /**
     * Radius from the previous draw, so a new BlurMaskFilter is built only when the radius
     * changes.
     */
    public float lastBlurRadius = 0;

    public GradientFillContent(Drawable drawable, Composition layerDrawable, BaseLayer layerModel, GradientFill fill) {
        this.layer = layerModel;
        this.name = fill.name;
        this.hidden = fill.hidden;
        this.drawable = drawable;
        this.gradientType = fill.gradientType;
        this.path.setFillType(fill.fillType);
        this.cacheSteps = (int)(layerDrawable.getDuration() / 32.0F);

        // Each animation is cast to its field's type, gets this object as listener and is added to
        // the layer; a createAnimation result of another type throws ClassCastException here.
        BaseAnimation colorStopsAnimationPrimitive = fill.colorStops.createAnimation();
        this.colorStopsAnimation = (ValueAnimation)colorStopsAnimationPrimitive;
        colorStopsAnimationPrimitive.addListener(this);
        layerModel.addAnimation(colorStopsAnimationPrimitive);
        BaseAnimation opacityAnimationPrimitive = fill.opacity.createAnimation();
        this.opacityAnimation = (IntegerAnimation)opacityAnimationPrimitive;
        opacityAnimationPrimitive.addListener(this);
        layerModel.addAnimation(opacityAnimationPrimitive);
        BaseAnimation startPointAnimationPrimitive = fill.startPoint.createAnimation();
        this.startPointAnimation = (ValueAnimation)startPointAnimationPrimitive;
        startPointAnimationPrimitive.addListener(this);
        layerModel.addAnimation(startPointAnimationPrimitive);
        BaseAnimation endPointAnimationPrimitive = fill.endPoint.createAnimation();
        this.endPointAnimation = (ValueAnimation)endPointAnimationPrimitive;
        endPointAnimationPrimitive.addListener(this);
        layerModel.addAnimation(endPointAnimationPrimitive);

        // Blur is animated only when the layer carries a blur effect, whose blurriness is cast to
        // AnimatableFloat to make the animation.
        if (layerModel.getBlurEffect() != null)
        {
            AnimatableFloat blurEffect = (AnimatableFloat)layerModel.getBlurEffect().blurriness;
            BaseAnimation blurDataPrimitiveWrapper = blurEffect.createAnimation();
            this.blurAnimation = blurDataPrimitiveWrapper;
            blurDataPrimitiveWrapper.addListener(this);
            layerModel.addAnimation(this.blurAnimation);
        }
    }

    /**
     * Uses the same merged path that draw fills, transformed by parentMatrix, then widens each
     * side by 1; e.g. path bounds (10, 20, 50, 60) become (9, 19, 51, 61). The path field is
     * shared with draw, so the two must not run at the same time.
     */
    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean needsInvalidate) {
        this.path.reset();

        for(int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getPath(), parentMatrix);
        }

        this.path.computeBounds(outBounds, false);
        float padding = 1.0F;
        outBounds.set(outBounds.left - padding, outBounds.top - padding, outBounds.right + padding, outBounds.bottom + padding);
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    /**
     * Appends only the PathContent entries of contentsAfter to contents, in order; every entry
     * must be a Content or the cast throws.
     */
    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        for(int i = 0; i < contentsAfter.size(); ++i) {
            Content content = (Content) contentsAfter.get(i);
            if (content instanceof PathContent) {
                this.contents.add((PathContent)content);
            }
        }

    }

    /** Returns the effective gradient colors after applying color callback if present. */
    public final int[] resolveColors(int[] colors) {
        CallbackAnimation colorCb = this.gradientColorCallback;
        // Without a callback the stop colors come back unchanged.
        if (colorCb != null) {
            Integer[] cbColors = (Integer[])colorCb.getValue();
            // Equal lengths overwrite the given array in place, which is the array inside the
            // current GradientColor value; a different length gets a fresh array, e.g. 3 stops and
            // 2 callback colors give a new int[2]. Each Integer is unboxed, so a null entry throws
            // NullPointerException.
            if (colors.length == cbColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = cbColors[i];
                }
            } else {
                colors = new int[cbColors.length];

                for (int i = 0; i < cbColors.length; i++) {
                    colors[i] = cbColors[i];
                }
            }
        }
        return colors;
    }

    /**
     * Compares property by identity, not equals; the boxed 4 matches only because Integer.valueOf
     * caches small values, so callers must pass an autoboxed or cached 4. Unmatched properties are
     * ignored.
     */
    @Override
    public final <T> void addValueCallback(T property, ValueProvider callback) {
        // The boxed 4 selects the opacity animation.
        if (property == Integer.valueOf(4)) {
            this.opacityAnimation.setCallback(callback);
        } else if (property == PropertyKeys.colorFilter) {
            // The old color filter animation leaves the layer before the new one joins, so only
            // one stays registered.
            if (this.colorFilterAnimation != null) {
                this.layer.removeAnimation(this.colorFilterAnimation);
            }

            this.colorFilterAnimation = new CallbackAnimation(callback, null);
            this.colorFilterAnimation.addListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
        } else if (property == PropertyKeys.gradientColors) {
            if (this.gradientColorCallback != null) {
                this.layer.removeAnimation(this.gradientColorCallback);
            }

            // Cached shaders hold the old colors and computeHash does not see the callback, so
            // both caches are emptied to force a rebuild.
            this.linearGradientCache.clear();
            this.radialGradientCache.clear();
            this.gradientColorCallback = new CallbackAnimation(callback, null);
            this.gradientColorCallback.addListener(this);
            this.layer.addAnimation(this.gradientColorCallback);
        } else if (property == PropertyKeys.blurRadius) {
            // An existing blur animation just gets the new callback; otherwise a callback-driven
            // one is created and registered like the color filter.
            if (this.blurAnimation != null) {
                this.blurAnimation.setCallback(callback);
            } else {
                this.blurAnimation = new CallbackAnimation(callback, null);
                this.blurAnimation.addListener(this);
                this.layer.addAnimation(this.blurAnimation);
            }
        }
    }

    /**
     * Skips hidden fills. Otherwise it merges the path contents under parentMatrix, fetches or
     * builds the shader, applies color filter, blur and opacity to the shared paint, and fills the
     * path.
     */
    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowEffect boundsMatrix) {
        if (this.hidden) {
            return;
        }

        this.path.reset();

        for(int i = 0; i < this.contents.size(); ++i) {
            this.path.addPath(this.contents.get(i).getPath(), parentMatrix);
        }

        this.path.computeBounds(this.bounds, false);
        Shader shader;
        // The shader is looked up by computeHash first and built from the current start point, end
        // point and color stops only on a cache miss.
        if (this.gradientType == 1) {
            long hash1 = this.computeHash();
            LongSparseArray linearCache = this.linearGradientCache;
            shader = (LinearGradient) linearCache.get(hash1);
            if (shader == null) {
                PointF startPoint = (PointF) this.startPointAnimation.getValue();
                PointF endPoint = (PointF) this.endPointAnimation.getValue();
                GradientColor gradientColor = (GradientColor) this.colorStopsAnimation.getValue();

                int[] colors = resolveColors(gradientColor.colors);

                float[] positions;
                // Android gradients need at least two colors; an empty colors array would throw at
                // colors[0].
                if (colors.length < 2) {
                    // A single color is repeated so the gradient gets two stops.
                    colors = new int[]{colors[0], colors[0]};
                    positions = new float[] {0f, 1f};
                } else {
                    positions = gradientColor.positions;
                }
                // CLAMP extends the end colors beyond the start and end points.
                shader = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);

                linearCache.put(hash1, shader);
            }
        } else {
            long hash = this.computeHash();
            LongSparseArray cache = this.radialGradientCache;
            shader = (RadialGradient) cache.get(hash);

            if (shader == null) {
                PointF startPoint = (PointF) this.startPointAnimation.getValue();
                PointF endPoint = (PointF) this.endPointAnimation.getValue();
                GradientColor gradientColor = (GradientColor) this.colorStopsAnimation.getValue();

                int[] colors = resolveColors(gradientColor.colors);

                float[] positions;
                if (colors.length < 2) {
                    // A single color is repeated so the gradient gets two stops.
                    colors = new int[]{colors[0], colors[0]};
                    positions = new float[] {0f, 1f};
                } else {
                    positions = gradientColor.positions;
                }

                // The radius is the distance from start to end point, e.g. start (0, 0) and end
                // (3, 4) give 5; a zero length becomes 0.001 because RadialGradient rejects a
                // radius that is not positive.
                float x = startPoint.x;
                float y = startPoint.y;
                float r = (float) Math.hypot(endPoint.x - x, endPoint.y - y);
                if (r <= 0) {
                    r = 0.001f;
                }
                shader = new RadialGradient(x, y, r, colors, positions, Shader.TileMode.CLAMP);

                cache.put(hash, shader);
            }
        }

        // Set on every draw because a cached shader can be reused under a different parentMatrix.
        shader.setLocalMatrix(parentMatrix);
        ShapePaint paint = this.paint;
        paint.setShader(shader);
        CallbackAnimation colorFilter = this.colorFilterAnimation;
        if (colorFilter != null) {
            paint.setColorFilter((ColorFilter) colorFilter.getValue());
        }

        BaseAnimation blur = this.blurAnimation;
        if (blur != null)
        {
            float blurRadius = (Float) blur.getValue();
            // A zero radius removes the mask, and any other radius builds a filter only when it
            // differs from lastBlurRadius. For radii 5, 5, 0, 5 a filter is made on the first and
            // fourth frames and cleared on the third.
            if (blurRadius == 0f) {
                paint.setMaskFilter(null);
            } else if (blurRadius != lastBlurRadius){
                paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
            }
            lastBlurRadius = blurRadius;
        }

        // Opacity is on a 0 to 100 scale; e.g. 50 with parentAlpha 255 gives 127.5, truncated to
        // 127 before MathHelper.clamp.
        int parentAlphaMultiplier = ((Integer) this.opacityAnimation.getValue()).intValue();
        float opacity = parentAlphaMultiplier / 100.0F;
        paint.setAlpha(MathHelper.clamp((int)(parentAlpha * opacity)));
        // The shadow gets the fill opacity alone on a 0 to 255 scale, e.g. 50 becomes 127, without
        // parentAlpha.
        if (boundsMatrix != null) {
            boundsMatrix.apply((int)(opacity * 255.0F), paint);
        }

        canvas.drawPath(this.path, paint);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MathHelper.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * Quantizes the progress of the start point, end point and color stop animations into
     * cacheSteps buckets and multiplies the non-zero buckets into a key seeded with 17. E.g. with
     * 20 steps, progress 0.5, 0.25 and 0 give buckets 10, 5 and 0, so the key is 527 * 10 = 5270,
     * then 5270 * 31 * 5 = 816850. The arithmetic is int and wraps on overflow.
     */
    public final int computeHash() {
        int start = Math.round(this.startPointAnimation.progress * (float)this.cacheSteps);
        int accumulate = 0;
        int hash = 0;
        if (start != 0) {
            hash = 527 * start;
        } else {
            hash = 17;
        }

        int end = Math.round(this.endPointAnimation.progress * (float)this.cacheSteps);
        if (end != 0) {
            hash = hash * 31 * end;
        }

        int colorStops = Math.round(this.colorStopsAnimation.progress * (float)this.cacheSteps);
        if (colorStops != 0) {
            accumulate = hash * 31 * colorStops;
        } else {
            accumulate = hash;
        }
        return accumulate;
    }
}
