/*
 * Supplies a cached Path for one shape, driven by an animation of path keyframes that is
 * registered on the layer. A value change clears the cache and invalidates the drawable. getPath
 * rebuilds the path from the animation's current value, sets even-odd fill and applies the
 * collected trim paths. setContents gathers those trim paths and shape modifiers from the
 * preceding contents and registers this object as their listener.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class PathFillContent implements PathContent, DrawableContent, KeyPathElement {
    public final Path path = new Path();
    public final CompoundTrimPath pathGroup = new CompoundTrimPath(0);
    public final String name;
    public final boolean hidden;
    public final Drawable drawable;
    public final ShapeAnimation animatableShape;
    public boolean hasCachedPath;

    public PathFillContent(Drawable drawable, BaseLayer layer, ShapeModel fill) {
        this.name = fill.name;
        this.hidden = fill.hidden;
        this.drawable = drawable;

        this.animatableShape = new ShapeAnimation((List) fill.shapePath.keyframes);

        layer.addAnimation(animatableShape);
        animatableShape.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Only clears the flag; the path is rebuilt lazily on the next getPath call.
        hasCachedPath = false;
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {

        ArrayList nullableTrimPathContents = null;
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = (Content) contentsBefore.get(i);

            // Only trim paths of type 1 join the group that getPath applies; trim paths of any
            // other type are skipped.
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == 1) {
                TrimPathContent contentAsTrimPath = (TrimPathContent) content;
                pathGroup.contents.add(contentAsTrimPath);
                contentAsTrimPath.addListener(this);
            } else if (content instanceof ShapeModifierContent) {
                // The list is created only when a modifier is found, so shapeModifiers is set to
                // null when there is none.
                if (nullableTrimPathContents == null) {
                    nullableTrimPathContents = new ArrayList();
                }

                ShapeModifierContent pathContent = (ShapeModifierContent) content;
                pathContent.animation.addUpdateListener(this);
                nullableTrimPathContents.add(pathContent);
            }
        }
        animatableShape.shapeModifiers = nullableTrimPathContents;
    }

    @Override
    public final Path getPath() {

        BaseAnimation animatableShape = this.animatableShape;
        // With a value callback set the cache is never used, and the path is rebuilt on every
        // call.
        boolean isPathInvalidatedSinceLastCheck = animatableShape.valueCallback != null;

        Path path = this.path;
        if (hasCachedPath && !isPathInvalidatedSinceLastCheck) {
            return path;
        }

        path.reset();

        // A hidden shape caches the empty path left by the reset above.
        if (hidden) {
            hasCachedPath = true;
            return path;
        }

        Path animatablePath = (Path) animatableShape.getValue();
        // With no current value the path stays empty and the flag stays false, so the next call
        // tries again.
        if (animatablePath == null) {
            return path;
        }

        path.set(animatablePath);
        path.setFillType(Path.FillType.EVEN_ODD);
        pathGroup.apply(path);
        this.hasCachedPath = true;
        return path;
    }

    @Override
    public final void addValueCallback(Object property, ValueProvider callback) {
        // Only the PATH property is handled; callbacks for any other property are ignored.
        if (property == PropertyKeys.PATH) animatableShape.setValueCallback(callback);
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        MathHelper.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
