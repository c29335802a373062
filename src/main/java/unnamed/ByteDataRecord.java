/*
 * Wraps a record and returns its data bytes through getData; the bytes are taken from the record
 * once, when it is constructed.
 */
package unnamed;

/**
 * 字节数组
 */
public class ByteDataRecord extends ContinuableRecord {

    public byte[] data;

    static {
        Logger.getLogger(ByteDataRecord.class);
    }

    public ByteDataRecord(final Record record) {
        super(record);
        this.data = getRecord().getData();
    }

    @Override
    public byte[] getData() {
        return this.data;
    }

}
