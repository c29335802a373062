package unnamed;

/**
 * A record that holds a single boolean flag
 */

public class BoolRecord extends ContinuableRecord {
    /**
     * The raw data
     */
    public byte[] data;
    /**
     * The flag value
     */
    public boolean value;

    /**
     * Constructor
     */
    public BoolRecord(boolean v) {
        super(RecordHeaderSource.BOOL_FLAG);
        value = v;
        // Two bytes: the first is 1 for true and 0 for false, and the second is always 0.
        data = new byte[2];
        data[0] = 0;
        data[1] = 0;
        if (value) {
            data[0] = 1;
        }
    }

    /**
     * Extracts the raw bytes from the record
     *
     * @return the raw bytes
     */
    public byte[] getData() {
        // Returns the internal array itself, so writes to it change the record's bytes but not
        // value.
        return data;
    }
}
