package unnamed;

import android.graphics.ImageFormat;

/**
 * A class to determine if {@link androidx.camera.core.ImageCapture} can use Exif orientation.
 */
//?	如果ImageCapture可以使用Exif orientation的的类。
public class ExifOrientationChecker {
    /**
     * Whether rotation is available through Exif or {@link CaptureRequest}.
     * See {@link CameraFeature.ROTATION_OPTION}.
     */
    public boolean isRotationOptionSupported() {
        // When no CameraQuirk is registered, rotation is assumed to be supported.
        CameraQuirk cameraQuirk = ViewModelHolder.get(CameraQuirk.class);
        if (cameraQuirk != null) {
            return cameraQuirk.isSupported(CameraFeature.ROTATION_OPTION);
        }
        return true;
    }

    /**
     * Whether ImageCapture should use Exif rotation.
     */
    public boolean shouldUseExifOrientation(ImageInfo2 imageInfo) {
        // Exif orientation is used only for JPEG images and only when the rotation option is supported.
        CameraQuirk cameraQuirk = ViewModelHolder.get(CameraQuirk.class);
        // Both conditions are required, so a non-JPEG image returns false even when rotation is
        // supported.
        return (cameraQuirk == null || cameraQuirk.isSupported(CameraFeature.ROTATION_OPTION))
                && imageInfo.getFormat() == ImageFormat.JPEG;
    }
}
