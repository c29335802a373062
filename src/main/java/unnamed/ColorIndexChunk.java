/*
 * Serialises colour index values as a two-byte count followed by one six-byte entry per value.
 */
package unnamed;

public class ColorIndexChunk extends ContinuableRecord {
    public int[] values;

    public ColorIndexChunk(int[] values) {
        super(RecordHeaderSource.COLOR_INDEX);
        this.values = values;
    }

    @Override
    public byte[] getData() {
        // Three values give 3*6+2 = 20 bytes. In each entry, bytes 0–1 hold the value, bytes 2–3
        // stay zero and bytes 4–5 hold 255.
        byte[] data = new byte[(this.values.length * 6) + 2];
        ByteUtils.getTwoBytes(this.values.length, data, 0);
        int pos = 2;
        for (int index = 0; index < this.values.length; index++) {
            ByteUtils.getTwoBytes(this.values[index], data, pos);
            ByteUtils.getTwoBytes(255, data, pos + 4);
            pos += 6;
        }
        return data;
    }
}
