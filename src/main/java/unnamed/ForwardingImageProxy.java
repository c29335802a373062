package unnamed;

import android.graphics.Rect;
import android.media.Image;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ImageInfo2} which forwards all methods to another {@link ImageInfo2}.
 */
public abstract class ForwardingImageProxy implements ImageInfo2 {

    /**
     * A listener that will be invoked when this {@link ForwardingImageProxy} is closed.
     */
    public interface OnImageCloseListener {

        /**
         * This method is called when the {@link ForwardingImageProxy} is closed
         */
        void onImageClose(ImageInfo2 image);
    }

    public final ImageInfo2 image;
    // Guarded by this
    public final Set<OnImageCloseListener> listeners = new HashSet<OnImageCloseListener>();

    /**
     * Create a Image which forwards all methods to another image.
     *
     * @param image The image to forward all method calls
     */
    public ForwardingImageProxy(ImageInfo2 image) {
        // The wrapped image receives every call; this proxy keeps no image state of its own.
        this.image = image;
    }

    /**
     * Add an {@link OnImageCloseListener} to be invoked when the {@link ForwardingImageProxy} is
     * closed.
     *
     * @param listener the {@link OnImageCloseListener} that will be invoked
     */
    public synchronized void addOnImageCloseListener(OnImageCloseListener listener) {
        // Set semantics: adding the same listener twice still notifies it once per close, and
        // notification order is unspecified.
        listeners.add(listener);
    }

    /**
     * Notify {@link #close()} listeners through a copy of the listener set.
     */
    public void notifyListeners() {
        Set<OnImageCloseListener> listenerCopy;

        // The copy is taken under the lock, so a listener can add listeners during notification
        // without disturbing this iteration.
        synchronized (this) {
            listenerCopy = new HashSet<>(listeners);
        }

        for (OnImageCloseListener listener : listenerCopy) {
            // Listeners receive this proxy, not the wrapped image.
            listener.onImageClose(this);
        }
    }

    @Override
    public void close() {
        synchronized (this) {
            image.close();
        }
        // Listeners run outside the lock, after the wrapped image is closed. Each call to close
        // notifies them again.
        notifyListeners();
    }

    @Override
    public synchronized Rect getCropRect() {
        return image.getCropRect();
    }

    @Override
    public synchronized void setCropRect(Rect rect) {
        image.setCropRect(rect);
    }

    @Override
    public synchronized int getFormat() {
        return image.getFormat();
    }

    @Override
    public synchronized int getHeight() {
        return image.getHeight();
    }

    @Override
    public synchronized int getWidth() {
        return image.getWidth();
    }

    @Override
    public synchronized Image getImage() {
        return image.getImage();
    }

    @Override
    public synchronized PlaneProxy[] getPlanes() {
        return image.getPlanes();
    }

    @Override
    public synchronized ImageInfo getImageInfo() {
        return image.getImageInfo();
    }
}
