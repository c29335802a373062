package unnamed;

public class ColorIndexChunk extends ContinuableRecord {
    public int[] values;

    public ColorIndexChunk(int[] values) {
        super(RecordHeaderSource.COLOR_INDEX);
        this.values = values;
    }

    @Override
    public byte[] getData() {
        // Two-byte count, then a 6-byte slot per value: 3 values give 3*6+2 = 20 bytes.
        byte[] bArr = new byte[(this.values.length * 6) + 2];
        ByteUtils.getTwoBytes(this.values.length, bArr, 0);
        int i = 2;
        for (int i2 = 0; i2 < this.values.length; i2++) {
            ByteUtils.getTwoBytes(this.values[i2], bArr, i);
            // Slot bytes 2-3 stay zero; a constant 255 goes at slot offset 4.
            ByteUtils.getTwoBytes(255, bArr, i + 4);
            i += 6;
        }
        return bArr;
    }
}
