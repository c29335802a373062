/*
 * Reads text records from a fixed file. The file has a 12-byte header of three ints (count, read
 * index, write index), followed by 1024-byte slots. readTempData checks the header and resets the
 * file through createTempFile if the header is invalid. It then returns the record at the read
 * index and advances that index, wrapping to 1 at AppConfig.maxRecordCount once the file is full.
 * It returns null for a missing file, nothing to read, a bad length or an I/O error.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class TempFileStore {
    public static String fileName = "Temp_in.dat";
    /**
     * The path is fixed when the class loads, so changing fileName later does not move the file.
     */
    public static File file = new File(StorageDirs.baseDir, TempFileStore.fileName);

    /**
     * Deletes any existing file and writes the empty header: count 0, read index 0, write index 1.
     * Returns whether the file exists afterwards, or false on IOException.
     */
    private static boolean createTempFile() {
        boolean exists;
        if (file.exists()) {
            file.delete();
        }
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            try {
                randomAccessFile.seek(0);
                randomAccessFile.writeInt(0);
                randomAccessFile.writeInt(0);
                randomAccessFile.writeInt(1);
            } finally {
                randomAccessFile.close();
            }
            clearState();
            exists = file.exists();
        } catch (IOException unused) {
            exists = false;
        }
        return exists;
    }

    /**
     * slots is count+1. For example, with max 10 and count 3, readIndex may be 0–4 and writeIndex
     * 1–4. writeIndex must also not exceed max. The fresh header (0, 0, 1) passes.
     */
    private static boolean isValidHeader(int count, int readIndex, int writeIndex) {
        if (count >= 0) {
            int max = AppConfig.maxRecordCount;
            if (count <= max && readIndex >= 0) {
                int slots = count + 1;
                if (readIndex > slots) {
                    return false;
                }
                if (writeIndex < 1 || writeIndex > slots || writeIndex > max) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    private static void clearState() {
    }

    public static String readTempData() {
        if (file == null) {
            return null;
        }
        if (!file.exists()) {
            return null;
        }
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
            randomAccessFile.seek(0);
            int count = randomAccessFile.readInt();
            int readIndex = randomAccessFile.readInt();
            int writeIndex = randomAccessFile.readInt();
            if (!isValidHeader(count, readIndex, writeIndex)) {
                // Closed before createTempFile deletes and recreates the file. The later close by
                // try-with-resources does nothing on an already closed RandomAccessFile.
                randomAccessFile.close();
                createTempFile();
                return null;
            }
            // A read index of 0 is the fresh state. Equal indices mean the reader has caught up
            // with the writer.
            if (readIndex == 0 || readIndex == writeIndex) {
                randomAccessFile.close();
                return null;
            }
            // Records are 1024-byte slots after a 12-byte header
            long offset = ((readIndex - 1) * 1024) + 12 + 0L;
            // For example, readIndex 3 gives 2*1024+12 = 2060. The length int sits at 2060 and the
            // text starts at 2064.
            randomAccessFile.seek(offset);
            int length = randomAccessFile.readInt();
            // A length that does not fit the slot's 1020 payload bytes is corrupt: nothing is read.
            if (length < 0 || length > 1020) {
                return null;
            }
            byte[] bytes = new byte[length];
            randomAccessFile.seek(offset + 4);
            int i = 0;
            while (i < length) {
                bytes[i] = randomAccessFile.readByte();
                i++;
            }
            // Decoded with the platform default charset.
            String text = new String(bytes);
            // While count is below max, the index just increments. Once the file is full, it wraps
            // from max to 1; for example, max 10 and readIndex 10 gives 1.
            if (count < AppConfig.maxRecordCount) {
                readIndex++;
            } else if (readIndex != AppConfig.maxRecordCount) {
                readIndex++;
            } else {
                readIndex = 1;
            }
            // Only the read index at byte 4 is written back; count and write index stay unchanged.
            randomAccessFile.seek(4);
            randomAccessFile.writeInt(readIndex);
            randomAccessFile.close();
            return text;
        } catch (IOException unused) {
            return null;
        }
    }
}
