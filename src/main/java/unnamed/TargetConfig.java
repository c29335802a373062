/*
 * Adds default accessors for a target's name and class, read as options from the Config this
 * provider returns. Each accessor also has a form that passes a value to use when the option is
 * missing.
 */
package unnamed;

import androidx.camera.core.impl.Config;

/**
 * An interface for retrieving information about a target.
 */
public interface TargetConfig<T> extends ConfigProvider{
    Config.Option<String> TARGET_NAME_OPTION = Config.Option.create("camerax.core.target.name",
            String.class);
    Config.Option<Class<?>> TARGET_CLASS_OPTION = Config.Option.create("camerax.core.target.class",
            Class.class);

    default String getTargetName() {
        return retrieveOption(TARGET_NAME_OPTION);
    }
    default String getTargetName(String valueIfMissing) {
        return retrieveOption(TARGET_NAME_OPTION, valueIfMissing);
    }
    /**
     * The stored option is typed Class<?>, so it is cast to Class<T> without a runtime check.
     */
    default Class<T> getTargetClass() {
        return (Class<T>) retrieveOption(TARGET_CLASS_OPTION);
    }
    default Class<T> getTargetClass(Class<T> valueIfMissing) {
        return (Class<T>) retrieveOption(TARGET_CLASS_OPTION, valueIfMissing);
    }

    @Override
    Config getConfig();
}
