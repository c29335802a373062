// Stand-in for the MVVM framework me.goldze.mvvmhabit, which no registry here serves: only what the app uses.
package me.goldze.mvvmhabit.crash;

/**
 * Settings of the crash page (an error activity shown after an uncaught exception). The app turns it
 * off ({@code enabled(false)}), so this stand-in takes the settings and installs no handler.
 */
public class CaocConfig {

    public static class Builder {

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            return this;
        }

        public Builder enabled(boolean enabled) {
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            return this;
        }

        public Builder errorDrawable(Integer errorDrawable) {
            return this;
        }

        /** Enabled, the real framework would install its crash page: not here. */
        public void apply() {
        }
    }
}
