/*
 * Sits between a wrapped ImageReader and its consumers, pairing each image taken from the reader
 * with a pending capture of the same timestamp before handing it out. fillFromSource pulls images
 * into readyImages, dispatchReadyImages matches them with pendingCaptures and passes each match to
 * dispatchImage, which appends it to images and notifies the registered callback. Consumers take
 * images with acquireNextImage or acquireLatestImage; closing one calls back into releaseImage,
 * which frees its slot and pulls more while pendingCount is positive. Mutable state is changed
 * under lock after construction.
 */
package unnamed;

import android.media.ImageReader;
import android.util.LongSparseArray;
import android.view.Surface;

import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class ImageReaderPool implements ImageReaderProxy, ImageReaderListener {
    public final ImageReaderWrapper imageReader;
    /**
     * Matched images in arrival order, capped at getMaxImages; entries before nextIndex have
     * already been handed out.
     */
    public final ArrayList images;
    /**
     * Images handed to consumers; acquireLatestImage skips these when it closes older ones.
     */
    public final ArrayList acquiredImages = new ArrayList();
    /**
     * PendingCapture entries; LongSparseArray keeps keys sorted, so keyAt(0) is the smallest,
     * which trimStale relies on.
     */
    public final LongSparseArray pendingCaptures = new LongSparseArray();
    /**
     * Images taken from the reader but not yet matched, keyed by their timestamp.
     */
    public final LongSparseArray readyImages = new LongSparseArray();
    public boolean closed = false;
    public final ImageAvailableListener listener = new ImageAvailableListener(this, 0);
    public final ImageListener imageListener = new ImageListener(this, 19);
    /**
     * Index in images of the next image to hand out.
     */
    public int nextIndex = 0;
    public final Object lock = new Object();
    public ImageCallback callback = null;
    public Executor callbackExecutor = null;
    /**
     * Decremented for each image fillFromSource pulls; pulling stops at zero, and clearListener
     * resets it.
     */
    public int pendingCount = 0;

    public ImageReaderPool(int width, int height, int format, int maxImages) {
        this.imageReader = new ImageReaderWrapper(ImageReader.newInstance(width, height, format, maxImages));
        // The list capacity matches the reader's image limit, which dispatchImage also enforces.
        this.images = new ArrayList(getMaxImages());
    }

    @Override // unnamed.ImageReaderProxy
    public final int getMaxImages() {
        int maxImages;
        synchronized (this.lock) {
            maxImages = this.imageReader.getMaxImages();
        }
        return maxImages;
    }

    @Override // unnamed.ImageReaderProxy
    public final CaptureImage acquireNextImage() {
        synchronized (this.lock) {
            if (this.images.isEmpty()) {
                return null;
            }
            // Hands images out in order; once every image has been handed out the call throws
            // rather than returning null. Example: two images with nextIndex 2 throws.
            if (this.nextIndex < this.images.size()) {
                ArrayList arrayList = this.images;
                int i = this.nextIndex;
                this.nextIndex = i + 1;
                CaptureImage captureImage = (CaptureImage) arrayList.get(i);
                this.acquiredImages.add(captureImage);
                return captureImage;
            }
            throw new IllegalStateException("Maximum image number reached.");
        }
    }

    @Override // unnamed.ImageReaderListener
    public final void onImageClose(ImageRef imageRef) {
        synchronized (this.lock) {
            releaseImage(imageRef);
        }
    }

    public final void dispatchImage(ImageWrapper imageWrapper) {
        ImageCallback imageCallback;
        Executor executor;
        synchronized (this.lock) {
            // Over capacity the image is closed at once and no callback fires.
            if (this.images.size() < getMaxImages()) {
                // Registering this as close listener is what routes a consumer's close back to
                // onImageClose.
                imageWrapper.addOnCloseListener(this);
                this.images.add(imageWrapper);
                // Callback and executor are read together under the lock so they match even if
                // clearListener runs concurrently.
                imageCallback = this.callback;
                executor = this.callbackExecutor;
            } else {
                imageWrapper.close();
                imageCallback = null;
                executor = null;
            }
        }
        if (imageCallback != null) {
            // With an executor the callback runs on it; otherwise it runs on the calling thread.
            if (executor != null) {
                executor.execute(new ActionRunnable(25, this, imageCallback));
            } else {
                imageCallback.onImageAvailable(this);
            }
        }
    }

    @Override // unnamed.ImageReaderProxy
    public final void close() {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            // Iterates over a copy because closing an image calls releaseImage, which removes it
            // from images.
            Iterator it = new ArrayList(this.images).iterator();
            while (it.hasNext()) {
                ((CaptureImage) it.next()).close();
            }
            this.images.clear();
            this.imageReader.close();
            this.closed = true;
        }
    }

    public final void fillFromSource(ImageReaderProxy reader) {
        synchronized (this.lock) {
            if (!this.closed) {
                // Images already held here, matched or not, count against the reader's limit.
                // Example: limit 4 with 1 ready and 2 matched allows one more pull.
                int count = this.readyImages.size() + this.images.size();
                if (count >= reader.getMaxImages()) {
                    return;
                }
                CaptureImage captureImage;
                do {
                    captureImage = null;
                    try {
                        // An IllegalStateException from the reader is treated as no image
                        // available and ends the loop.
                        captureImage = reader.acquireNextImage();
                    } catch (IllegalStateException unused) {
                    }
                    if (captureImage != null) {
                        this.pendingCount--;
                        count++;
                        this.readyImages.put(captureImage.getImageInfo().getTimestamp(), captureImage);
                        // Each new image is tried against the pending captures right away.
                        dispatchReadyImages();
                    }
                } while (captureImage != null && this.pendingCount > 0 && count < reader.getMaxImages());
            }
        }
    }

    @Override // unnamed.ImageReaderProxy
    public final int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.imageReader.getHeight();
        }
        return height;
    }

    @Override // unnamed.ImageReaderProxy
    public final int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.imageReader.getWidth();
        }
        return width;
    }

    @Override // unnamed.ImageReaderProxy
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.imageReader.getSurface();
        }
        return surface;
    }

    @Override // unnamed.ImageReaderProxy
    public final CaptureImage acquireLatestImage() {
        synchronized (this.lock) {
            if (this.images.isEmpty()) {
                return null;
            }
            if (this.nextIndex < this.images.size()) {
                ArrayList arrayList = new ArrayList();
                // Stops before the last image, which is the one returned; older images a consumer
                // already holds are left open.
                for (int i = 0; i < this.images.size() - 1; i++) {
                    if (!this.acquiredImages.contains(this.images.get(i))) {
                        arrayList.add((CaptureImage) this.images.get(i));
                    }
                }
                // Closing happens after collecting because each close removes the image from
                // images through releaseImage.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((CaptureImage) it.next()).close();
                }
                // Marks every remaining image as handed out.
                this.nextIndex = this.images.size();
                ArrayList arrayList2 = this.images;
                CaptureImage captureImage = (CaptureImage) arrayList2.get(arrayList2.size() - 1);
                this.acquiredImages.add(captureImage);
                return captureImage;
            }
            throw new IllegalStateException("Maximum image number reached.");
        }
    }

    @Override // unnamed.ImageReaderProxy
    public final int getImageFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.imageReader.getImageFormat();
        }
        return imageFormat;
    }

    public final void releaseImage(ImageRef imageRef) {
        synchronized (this.lock) {
            int indexOf = this.images.indexOf(imageRef);
            if (indexOf >= 0) {
                this.images.remove(indexOf);
                int i = this.nextIndex;
                // Keeps nextIndex on the same next image after the list shifts. Example: images
                // [a, b, c] with a and b handed out (nextIndex 2); releasing a leaves [b, c] and
                // nextIndex 1, still at c.
                if (indexOf <= i) {
                    this.nextIndex = i - 1;
                }
            }
            this.acquiredImages.remove(imageRef);
            // A freed slot allows another pull while captures are still expected.
            if (this.pendingCount > 0) {
                fillFromSource(this.imageReader);
            }
        }
    }

    @Override // unnamed.ImageReaderProxy
    public final void clearListener() {
        synchronized (this.lock) {
            this.imageReader.clearListener();
            this.callback = null;
            this.callbackExecutor = null;
            // With pendingCount at zero, releaseImage no longer refills.
            this.pendingCount = 0;
        }
    }

    public final void dispatchReadyImages() {
        synchronized (this.lock) {
            // Walks backwards because removeAt shifts the entries after the removed index.
            for (int size = this.pendingCaptures.size() - 1; size >= 0; size--) {
                PendingCapture pendingCapture = (PendingCapture) this.pendingCaptures.valueAt(size);
                long timestamp = pendingCapture.getTimestamp();
                CaptureImage captureImage = (CaptureImage) this.readyImages.get(timestamp);
                if (captureImage != null) {
                    this.readyImages.remove(timestamp);
                    this.pendingCaptures.removeAt(size);
                    dispatchImage(new ImageWrapper(captureImage, null, pendingCapture));
                }
            }
            // Runs after matching so that only entries which found no partner are trimmed.
            trimStale();
        }
    }

    @Override // unnamed.ImageReaderProxy
    public final void setListener(ImageCallback imageCallback, Executor executor) {
        synchronized (this.lock) {
            // The getClass calls throw NullPointerException for a null callback or executor before
            // anything is stored.
            imageCallback.getClass();
            this.callback = imageCallback;
            executor.getClass();
            this.callbackExecutor = executor;
            // The source reader reports to imageListener on the same executor the callback uses.
            this.imageReader.setListener(this.imageListener, executor);
        }
    }

    public final void trimStale() {
        synchronized (this.lock) {
            // Needs at least one unmatched image and one unmatched capture; both arrays are
            // sorted, so index 0 holds each oldest timestamp.
            if (this.readyImages.size() != 0 && this.pendingCaptures.size() != 0) {
                Long valueOf = Long.valueOf(this.readyImages.keyAt(0));
                Long valueOf2 = Long.valueOf(this.pendingCaptures.keyAt(0));
                // After dispatchReadyImages, equal oldest keys would already have been matched, so
                // they must differ.
                Preconditions.checkArgument(!valueOf2.equals(valueOf));
                // If the oldest capture is newer, ready images older than it are closed and
                // dropped; otherwise captures older than the oldest image are dropped. Example:
                // images {100, 200} and captures {150} closes image 100.
                if (valueOf2.longValue() > valueOf.longValue()) {
                    for (int size = this.readyImages.size() - 1; size >= 0; size--) {
                        if (this.readyImages.keyAt(size) < valueOf2.longValue()) {
                            ((CaptureImage) this.readyImages.valueAt(size)).close();
                            this.readyImages.removeAt(size);
                        }
                    }
                } else {
                    for (int size2 = this.pendingCaptures.size() - 1; size2 >= 0; size2--) {
                        if (this.pendingCaptures.keyAt(size2) < valueOf.longValue()) {
                            this.pendingCaptures.removeAt(size2);
                        }
                    }
                }
            }
        }
    }
}
