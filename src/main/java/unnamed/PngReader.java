/*
 * Reads image width and height, and pixel resolution when present, from PNG bytes held in memory.
 * parse must be called first. It checks the signature, walks the chunk list to find the header
 * chunk and the physical-dimensions chunk, then fills the fields the getters return. Until parse
 * runs, or if the signature does not match, those fields stay 0.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

public class PngReader {

    public static byte[] PNG_SIGNATURE = new byte[]{(byte) 0x89, (byte) 0x50,
            (byte) 0x4e, (byte) 0x47,
            (byte) 0x0d, (byte) 0x0a,
            (byte) 0x1a, (byte) 0x0a
    };

    public byte[] data;

    public PngChunk headerChunk;

    public PngChunk physChunk;

    public int unitSpecifier;

    public int verticalResolution;

    public int horizontalResolution;

    public int width;

    public int height;

    public PngReader(final byte[] data) {
        this.data = data;
    }

    /**
     * Combines four bytes big-endian, the order PNG uses for integers: bytes 00 00 01 F4 give 500.
     */
    private int getInt(final byte b1, final byte b2, final byte b3, final byte b4) {
        return (b1 & 0xff) << 24 | (b2 & 0xff) << 16 | (b3 & 0xff) << 8 | (b4 & 0xff);
    }

    public int getHeight() {
        return this.height;
    }

    public int getHorizontalResolution() {
        // Only unit specifier 1 counts; any other unit, or the lack of a physical-dimensions
        // chunk, yields 0.
        return this.unitSpecifier == 1 ? this.horizontalResolution : 0;
    }

    public int getVerticalResolution() {
        return this.unitSpecifier == 1 ? this.verticalResolution : 0;
    }

    public int getWidth() {
        return this.width;
    }

    public void parse() {
        byte[] datas = new byte[PNG_SIGNATURE.length];
        System.arraycopy(this.data, 0, datas, 0, datas.length);

        if (!Arrays.equals(PNG_SIGNATURE, datas)) {
            return;
        }
        // Chunks start right after the 8-byte signature.
        int startPos = 8;
        int length;
        ChunkType chunkType;
        // A chunk is read only while its 8-byte length and type are there, so a few trailing bytes
        // after the last chunk are ignored.
        while (startPos + 8 <= this.data.length) {

            length = this.getInt(this.data[startPos], this.data[startPos + 1], this.data[startPos + 2],
                    this.data[startPos + 3]);
            chunkType = ChunkType.getChunkType(this.data[startPos + 4], this.data[startPos + 5], this.data[startPos + 6],
                    this.data[startPos + 7]);

            if (chunkType == ChunkType.IHDR) {
                // A chunk's data begins after its 4-byte length and 4-byte type; a later chunk of
                // the same type replaces an earlier one.
                headerChunk = new PngChunk(startPos + 8, length, chunkType, this.data);
            } else if (chunkType == ChunkType.PHYS) {
                physChunk = new PngChunk(startPos + 8, length, chunkType, this.data);
            }

            // length, type and CRC take 12 bytes besides the chunk data
            startPos += length + 12;
        }

        datas = headerChunk.getData();
        // Width and height are the first eight bytes of the header chunk's data.
        width = this.getInt(datas[0], datas[1], datas[2], datas[3]);
        height = this.getInt(datas[4], datas[5], datas[6], datas[7]);

        if (physChunk != null) {
            datas = physChunk.getData();
            // In the physical-dimensions chunk, the two resolutions take bytes 0 to 7 and the unit
            // specifier is byte 8.
            unitSpecifier = datas[8];
            horizontalResolution = this.getInt(datas[0], datas[1], datas[2], datas[3]);
            verticalResolution = this.getInt(datas[4], datas[5], datas[6], datas[7]);

        }

    }

    /**
     * Reads the file named by the first argument into memory in full and parses it; any error is
     * printed rather than thrown.
     */
    public static void main(final String[] args) {

        try {

            File file = new File(args[0]);

            byte[] datas = new byte[(int) file.length()];

            FileInputStream fis = new FileInputStream(file);

            fis.read(datas);
            fis.close();

            PngReader reader = new PngReader(datas);
            reader.parse();

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

}
