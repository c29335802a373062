package unnamed;

/**
 * An interface which represents a single capture stage.
 */
public interface CaptureStage {
    /**
     * Returns the request ID for the capture stage.
     */
    int getId();

    /**
     * Returns the {@link CameraFeature} used for capturing an image in this capture stage.
     */
    CameraFeature getCaptureConfig();

    /**
     * A capture stage with id 0 and an empty capture configuration.
     */
    final class DefaultCaptureStage implements CaptureStage {

        public final CameraFeature captureConfig;

        public DefaultCaptureStage() {
            // Each instance builds its own empty configuration, and the id is always 0.
            this.captureConfig = new CameraFeature.Builder().build();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public CameraFeature getCaptureConfig() {
            return captureConfig;
        }
    }
}
