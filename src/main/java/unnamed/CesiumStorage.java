/*
 * Stores text files under the app's data directory, optionally passed through DataCodec. Sessions
 * form a chain of named directories. Each session works out its directory from its parent's on
 * first use, and the root is ".cesium" under the data directory. withRoot rebuilds a session's
 * name chain under another root as an isolated session whose directory is fixed. The static read
 * and write helpers never throw. Failure shows up as false or an empty string.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件存储主类
 *
 */
public class CesiumStorage {

    /**
     * Created on first use by getRootSession; stays null until then.
     */
    public Session rootSession;
    public Context context;

    public CesiumStorage(Context context) {
        super();
        this.context = context;
        // Creates the same ".cesium" directory that the root session resolves to; the mkdirs
        // result is ignored.
        getCacheDir().mkdirs();
    }

    public static void makeDirs(File dir) {
        dir.mkdirs();
    }

    /**
     * Creates the directory, then overwrites the file. Any exception returns false, which can
     * leave the file empty or partly written. When compressing, content's default-charset bytes
     * are encoded and charset is not used; charset applies only to the uncompressed path.
     */
    public static boolean writeText(File dir, String fileName, String content, String charset, boolean compress) {
        byte[] bs;
        makeDirs(dir);
        File file = new File(dir, fileName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            if (compress) {
                DataCodec codec = new DataCodec();
                byte[] source = content.getBytes();
                bs = codec.encode(source);
                outputStream.write(bs);
            } else {
                outputStream.write(content.getBytes(charset));
            }
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
        return true;
    }

    /**
     * Reads the whole file in 8192-byte chunks, decodes it if compressed, and then builds the
     * string with charset. A missing file, a decode failure or an unsupported charset all give an
     * empty string, the same as an empty file. Reading also creates the directory.
     */
    public static String readText(File directory, String fileName, String charset, boolean compressed) {
        makeDirs(directory);
        File file = new File(directory, fileName);
        ByteArrayOutputStream outputStream = null;
        FileInputStream inputStream = null;
        try {
            byte[] buf;
            outputStream = new ByteArrayOutputStream();
            inputStream = new FileInputStream(file);
            byte[] b = new byte[8192];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = inputStream.read(b)) > 0) {
                outputStream.write(b, 0, len);
            }
            byte[] source = outputStream.toByteArray();
            if (compressed) {
                DataCodec codec = new DataCodec();
                buf = codec.decode(source);
            } else {
                buf = source;
            }
            return new String(buf, charset);
        } catch (Exception e) {
            return "";
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
        }
    }

    public File getDataDir() {
        return new File(this.context.getApplicationInfo().dataDir);
    }

    private File getCacheDir() {
        return new File(getDataDir(), ".cesium");
    }

    /**
     * Synchronized so that concurrent first calls share one root instance.
     */
    public synchronized Session getRootSession() {
        if (rootSession == null) {
            // Has no parent, so its directory resolves to dataDir/.cesium.
            rootSession = new Session(".cesium", null);
        }
        return rootSession;
    }

    /**
     * Inner class, so a parentless session resolves against the enclosing storage's data
     * directory.
     */
    public final class Session {

        public String name;
        public File directory;
        public Session parent;
        /**
         * True only for sessions built from a File; those have a fixed directory and no parent.
         */
        public boolean isolated = false;

        public Session(String name, Session session) {
            super();
            this.name = name;
            parent = session;
            isolated = false;
        }

        public Session(File directory) {
            super();
            this.isolated = true;
            this.directory = directory;
            name = directory.getName();
        }

        /**
         * The child's directory resolves under this session's directory.
         */
        public Session child(String name) {
            return new Session(name, this);
        }

        /**
         * Collects names from this session up to the top, then appends them in reverse under root.
         * For example, the chain .cesium → a → b collects [b, a, .cesium] and builds
         * root/.cesium/a/b. Throws if this session is isolated.
         */
        public Session withRoot(File root) {
            if (isolated)
                throw new IllegalStateException("isolate session is not support");
            List<String> paths = new ArrayList<>();
            Session session = this;
            do {
                paths.add(session.getName());
                session = session.getParent();
            } while (session != null);
            int i = paths.size() - 1;
            File directory = root;
            for (; i >= 0; i--) {
                directory = new File(directory, paths.get(i));
            }
            return new Session(directory);
        }

        public String getName() {
            return name;
        }


        public void ensureDirectory() {
            File directory = getDirectory();
            directory.mkdirs();
        }


        /**
         * The static writer creates the directory itself, so ensureDirectory is not needed first.
         */
        public boolean writeText(String name, String content, boolean compressed) {
            return CesiumStorage.writeText(getDirectory(), name, content, "UTF-8", compressed);
        }


        public String readText(String name, boolean compressed) {
            return CesiumStorage.readText(getDirectory(), name, "UTF-8", compressed);
        }

        public Session getParent() {
            return parent;
        }

        /**
         * The path is cached on first call. Later changes to name or parent do not move it. For
         * example, a child "a" of the root gives dataDir/.cesium/a.
         */
        public File getDirectory() {
            if (directory != null) return directory;
            if (parent == null) {
                directory = new File(getDataDir(), name);
            } else {
                directory = new File(parent.getDirectory(), name);
            }
            return directory;
        }
    }
}
