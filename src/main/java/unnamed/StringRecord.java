/*
 * Represents a TEXT record that holds a string length and produces its byte payload. It can be
 * built three ways. From a string it keeps only the length. From a parsed Record it keeps the
 * payload and reads the length from it. From raw bytes it keeps the payload as given and leaves
 * the length at 0. getData returns the stored payload, or builds an 18-byte one and caches it.
 */
package unnamed;

public class StringRecord extends ContinuableRecord {
    public byte[] data;
    public int textLength;

    static {
        LoggerFactory.getLogger(StringRecord.class);
    }

    public StringRecord(String s) {
        super(RecordHeaderSource.TEXT);
        this.textLength = s.length();
    }

    public StringRecord(Record r) {
        super(r);
        byte[] bytes = getRecord().getData();
        this.data = bytes;
        // The length is decoded from the two bytes at offsets 10 and 11.
        this.textLength = IntegerHelper.getInt(bytes[10], bytes[11]);
    }

    public int getTextLength() {
        return this.textLength;
    }

    public StringRecord(byte[] bytes) {
        super(RecordHeaderSource.TEXT);
        this.data = bytes;
    }

    @Override // unnamed.ContinuableRecord
    public byte[] getData() {
        if (this.data != null) {
            return this.data;
        }
        // Built once and then cached. Only offsets 0, 10 and 12 are written, the other bytes stay
        // zero, and the string's characters are never written.
        this.data = new byte[18];
        IntegerHelper.getTwoBytes(530, this.data, 0);
        IntegerHelper.getTwoBytes(this.textLength, this.data, 10);
        IntegerHelper.getTwoBytes(16, this.data, 12);
        return this.data;
    }
}
