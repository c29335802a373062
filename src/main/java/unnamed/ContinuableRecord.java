/*
 * Serializes a record as a four-byte prefix, holding the type code and a length, followed by its
 * payload. Payloads over the limit are split into continuation chunks. Subclasses supply getData
 * and the type code. getBytes calls handleContinueRecords only for oversized data and then writes
 * the prefix, whose length field counts just the first chunk.
 */
package unnamed;

/**
 * Handles binary record data that might overflow 8224 bytes -- the maximum record length.
 */
public abstract class ContinuableRecord extends BaseRecord implements ByteSource {
    static {
        LoggerFactory.getLogger(ContinuableRecord.class);
    }

    public ContinuableRecord(RecordHeaderSource headerSource) {
        super(headerSource);
    }

    /**
     * Expects data longer than 8224 bytes. For 10000 bytes, the count is (10000-8224-1)/8224+1 =
     * 1, giving a 10004-byte result. The continue header goes at 8224, the length 1776 at 8226,
     * and the remaining 1776 bytes at 8228.
     */
    private byte[] handleContinueRecords(byte[] data) {
        final int startContinueIndex = 8224; // First 8224 bytes is one record
        final int continueRecordCount = (data.length - startContinueIndex - 1) / 8224 + 1;
        final byte[] newBinary = new byte[data.length + continueRecordCount * 4];
        System.arraycopy(data, 0, newBinary, 0, 8224);
        int readIndex = startContinueIndex;
        int writeIndex = startContinueIndex;
        for (int i = 0; i < continueRecordCount; i++) {
            final int len = Math.min(data.length - readIndex, 8224);
            ByteUtils.getTwoBytes(RecordHeaderSource.continueHeader.value, newBinary, writeIndex);
            ByteUtils.getTwoBytes(len, newBinary, writeIndex + 2);
            System.arraycopy(data, readIndex, newBinary, writeIndex + 4, len);
            readIndex += len;
            writeIndex += len + 4;
        }
        return newBinary;
    }

    public abstract byte[] getData();

    @Override
    public final byte[] getBytes() {
        byte[] data = getData();
        int remainingLen = data.length;

        if (data.length > 8224) {
            data = handleContinueRecords(data);
            remainingLen = 8224;
        }

        final byte[] bytes = new byte[data.length + 4];

        System.arraycopy(data, 0, bytes, 4, data.length);

        // get the record type
        ByteUtils.getTwoBytes(getTypeCode(), bytes, 0);

        // get the record length
        ByteUtils.getTwoBytes(remainingLen, bytes, 2);

        return bytes;
    }

    public ContinuableRecord(RawRecord record) {
        super(record);
    }
}
