/*
 * Composite Disposable: resources go into a ResourceSet, created on first use, while the object's
 * monitor is held. dispose marks the holder once, detaches the set under the lock and disposes
 * each Disposable member after the lock is released. After that, add disposes whatever it is given
 * and returns false, and remove returns false.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A set of resources guarded by this object's lock. Once disposed, everything added is disposed
 * at once.
 */
public final class LockHolder implements Disposable {
    public volatile boolean disposed;
    public Object resources;

    /**
     * capacity is not read.
     */
    public LockHolder(int capacity) {
    }

    public boolean add(Object resource) {
        // The volatile read lets calls after dispose skip the lock; the check is repeated inside
        // because dispose can run between the two.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (resources == null) {
                        // Created on first add, so a holder that never receives a resource
                        // allocates no set.
                        resources = new ResourceSet();
                    }
                    ((ResourceSet) resources).add(resource);
                    return true;
                }
            }
        }
        // Reached only once disposed: the late resource is disposed at once instead of being kept.
        if (resource instanceof Disposable) {
            ((Disposable) resource).dispose();
        }
        return false;
    }

    public boolean remove(Object resource) {
        synchronized (this) {
            return !disposed && resources != null && ((ResourceSet) resources).remove(resource);
        }
    }

    @Override
    public void dispose() {
        ResourceSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = (ResourceSet) resources;
            // Detached while the lock is held and disposed after it is released, so members'
            // dispose code runs without this monitor held.
            resources = null;
        }
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public static void disposeAll(ResourceSet resources) {
        if (resources == null) {
            return;
        }
        for (Object resource : resources) {
            // Members that are not Disposable are skipped.
            if (resource instanceof Disposable) {
                ((Disposable) resource).dispose();
            }
        }
    }
}
