/*
 * Record group fixed to the DEFAULT_THEME position record type, with no state of its own.
 */
package unnamed;

public class DefaultTheme extends RecordGroup {
    public DefaultTheme() {
        super(PositionRecordType.DEFAULT_THEME);
    }
}
