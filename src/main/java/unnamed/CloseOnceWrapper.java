/*
 * Wraps an image so that close reaches the wrapped one only once, however often or concurrently it
 * is called.
 */
package unnamed;

public final class CloseOnceWrapper extends ForwardingImageProxy {
    public boolean closed = false;

    public CloseOnceWrapper(ImageInfo2 imageInfo2) {
        super(imageInfo2);
    }

    @Override
    public final synchronized void close() {
        if (!this.closed) {
            this.closed = true;
            super.close();
        }
    }
}
