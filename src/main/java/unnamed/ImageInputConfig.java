/*
 * Defines the CameraX input-format option key and reads its Integer value back as an int through
 * retrieveOption.
 */
package unnamed;

import androidx.camera.core.impl.Config;

public interface ImageInputConfig extends z8 {
 Config.Option<Integer> INPUT_FORMAT_OPTION = Config.Option.create("camerax.core.imageInput.inputFormat", Integer.TYPE);

 default int getInputFormat() {
        return (Integer)this.retrieveOption(INPUT_FORMAT_OPTION);
    }

 @Override
 Config getConfig();
}
