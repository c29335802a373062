package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class TempFileStore {
    public static String fileName = "Temp_in.dat";
    public static File file = new File(StorageDirs.baseDir, TempFileStore.fileName);

    /**
     * Deletes any old file and writes a fresh 12-byte header of ints 0, 0, 1. Returns false on
     * IOException.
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
     * First int must be in 0..maxRecordCount. Second must be in 0..first+1. Third must be in
     * 1..min(first+1, maxRecordCount).
     */
    private static boolean isValidHeader(int i, int i2, int i3) {
        if (i >= 0) {
            int i4 = AppConfig.maxRecordCount;
            if (i <= i4 && i2 >= 0) {
                int i5 = i + 1;
                if (i2 > i5) {
                    return false;
                }
                if (i3 < 1 || i3 > i5 || i3 > i4) {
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
        File file2 = file;
        String str = null;
        if (file2 == null) {
            return null;
        }
        if (!file2.exists()) {
            return null;
        }
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
            randomAccessFile.seek(0);
            int readInt = randomAccessFile.readInt();
            int readInt2 = randomAccessFile.readInt();
            int readInt3 = randomAccessFile.readInt();
            // A corrupt header resets the file, and this call returns null.
            if (!isValidHeader(readInt, readInt2, readInt3)) {
                randomAccessFile.close();
                createTempFile();
                return null;
            }
            // A second header int of 0, or one equal to the third, means there is nothing to read.
            if (readInt2 == 0 || readInt2 == readInt3) {
                randomAccessFile.close();
                return null;
            }
            // Records are 1024-byte slots after a 12-byte header
            long j = ((readInt2 - 1) * 1024) + 12 + 0L;
            // For example, slot 3 starts at 2*1024+12 = 2060. Its first four bytes hold the
            // payload length.
            randomAccessFile.seek(j);
            int readInt4 = randomAccessFile.readInt();
            // A length that does not fit the slot's 1020 payload bytes is corrupt: nothing is read.
            if (readInt4 < 0 || readInt4 > 1020) {
                return null;
            }
            byte[] bArr = new byte[readInt4];
            randomAccessFile.seek(j + 4);
            int i2 = 0;
            while (i2 < readInt4) {
                bArr[i2] = randomAccessFile.readByte();
                i2++;
            }
            // Decoded with the platform default charset.
            String str2 = new String(bArr);
            int i3 = AppConfig.maxRecordCount;
            // The second int advances by one. It wraps back to 1 only once the first int has
            // reached maxRecordCount and the second equals it.
            if (readInt < AppConfig.maxRecordCount) {
                readInt2++;
            } else if (readInt2 != i3) {
                readInt2++;
            } else {
                readInt2 = 1;
            }
            // Only the second header int at offset 4 is rewritten; the first and third stay as
            // they were.
            randomAccessFile.seek(4);
            randomAccessFile.writeInt(readInt2);
            randomAccessFile.close();
            return str2;
        } catch (IOException unused) {
            return str;
        }
    }
}
