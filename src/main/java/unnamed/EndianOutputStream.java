/*
 * Writes raw bytes and 16- or 32-bit integers to a wrapped stream, ordering each integer's bytes
 * by a byte order that setByteOrder can change between writes.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class EndianOutputStream extends FilterOutputStream {

    public final OutputStream out;

    public ByteOrder byteOrder;

    public EndianOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.out = out;
        this.byteOrder = byteOrder;
    }

    public void setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    /**
     * Passes the whole array to the wrapped stream in one call, instead of FilterOutputStream's
     * default of writing one byte at a time.
     */
    @Override
    public void write(byte[] bytes) throws IOException {
        out.write(bytes);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
    }

    public void writeByte(int b) throws IOException {
        out.write(b);
    }

    /**
     * Example: 0x01020304 goes out as 04 03 02 01 in little-endian order and as 01 02 03 04 in
     * big-endian order; with a null order no bytes are written.
     */
    public void writeInt(int v) throws IOException {

        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            out.write((v >>> 0) & 0xFF);
            out.write((v >>> 8) & 0xFF);
            out.write((v >>> 16) & 0xFF);
            out.write((v >>> 24) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            out.write((v >>> 24) & 0xFF);
            out.write((v >>> 16) & 0xFF);
            out.write((v >>> 8) & 0xFF);
            out.write((v >>> 0) & 0xFF);
        }
    }

    public void writeShort(short v) throws IOException {
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            out.write((v >>> 0) & 0xFF);
            out.write((v >>> 8) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            out.write((v >>> 8) & 0xFF);
            out.write((v >>> 0) & 0xFF);
        }
    }

    /**
     * The cast keeps the low 32 bits, so 0xFFFFFFFFL is written as FF FF FF FF; writeUnsignedShort
     * likewise turns 65535 into FF FF.
     */
    public void writeUnsignedInt(long v) throws IOException {
        writeInt((int) v);
    }

    public void writeUnsignedShort(int v) throws IOException {
        writeShort((short) v);
    }

}
