/*
 * Keeps a fixed registry of image formats, each a numeric code with a text label. Every constant
 * adds itself to values while the class loads, and getType searches that array by code.
 */
package unnamed;

/** 图像格式类 */
public final class ImageFormat {

    /**
     * Must stay declared before the constants, since static initializers run in textual order and
     * each constructor reads this array. It grows by one per constant and ends with ten entries.
     */
    public static ImageFormat[] values = new ImageFormat[0];
    private static final ImageFormat errorFormat = new ImageFormat(0, "Error");
    public final static ImageFormat unknownFormat = new ImageFormat(1, "Unknown");
    private static final ImageFormat emfFormat = new ImageFormat(2, "EMF");
    private static final ImageFormat wmfFormat = new ImageFormat(3, "WMF");
    private static final ImageFormat pictFormat = new ImageFormat(4, "PICT");
    private static final ImageFormat jpegFormat = new ImageFormat(5, "JPEG");
    public final static ImageFormat pngFormat = new ImageFormat(6, "PNG");
    private static final ImageFormat dibFormat = new ImageFormat(7, "DIB");
    private static final ImageFormat firstFormat = new ImageFormat(32, "FIRST");
    private static final ImageFormat lastFormat = new ImageFormat(255, "LAST");


    public String description;
    public int value;

    // every created format is appended to values
    private ImageFormat(int value, String description) {
        this.value = value;
        this.description = description;
        ImageFormat[] old = values;
        values = new ImageFormat[values.length + 1];
        System.arraycopy(old, 0, values, 0, old.length);
        values[values.length - 1] = this;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns the first format with the given code, or unknownFormat if none matches: getType(6)
     * gives PNG, and getType(8) gives Unknown.
     */
    public static ImageFormat getType(int value) {
        ImageFormat result = unknownFormat;
        for (int i = 0; i < values.length; i++) {
            if (values[i].value == value) {
                result = values[i];
                break;
            }
        }
        return result;
    }
}
