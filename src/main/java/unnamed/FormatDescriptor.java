/*
 * Declares an object that is initialized with a format index and can be queried for it.
 */
package unnamed;

/** 图像格式接口 */

public interface FormatDescriptor {

    int getFormatIndex();

    void initialize(int fmtIdx);

    boolean isInitialized();

    boolean isBuiltIn();
}
