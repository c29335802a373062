package unnamed;

/**
 * Path encoding.
 *
 * This class encodes a file path or URL as bytes.
 *
 * A drive specification is written as the drive marker followed by the drive
 * letter.
 *
 * If the path starts with a root \ or / symbol, the root marker is inserted.
 *
 * Path names are tokenized at the path separators / and \. Each separator
 * that is not at the end of the path is written as the separator marker.
 *
 * A dot (.) entry is skipped. A double dot (..) entry is written as the
 * parent marker.
 *
 * A URL is written as the URL marker, followed by its length and its bytes.
 */
public class PathEncoder {
  /**
   * Get encoded path.
   *
   * @param path    URL or file name
   * @param charset File name character set
   * @return Array of bytes
   */
  public static byte[] getEncodedURL(final String path,
      final TextCharset charset) {
    // Check if URL or file path.
    if (path.startsWith("http:")) {
      // The test is case-sensitive and matches only the "http:" prefix; every other string is
      // encoded as a file path.
      return getURL(path, charset);
    } else {
      return getFile(path, charset);
    }
  }

  /**
   * Get file path.
   *
   * @param path    File name, optionally with drive specification
   * @param charSet File name character set
   * @return Array of bytes
   */
  private static byte[] getFile(final String path,
      final TextCharset charSet) {
    // Example: "C:/a/../b.txt" gives driveMarker, 'C', bytes of "a", separatorMarker,
    // parentMarker, separatorMarker, bytes of "b.txt". No separator follows the last name.
    int i = 0;
    int j;
    int k;
    String s;

    final ByteList result = new ByteList();

    // A ':' in the second position marks a drive; scanning then starts at index 2, after the drive
    // letter.
    if (path.length() > 1 && path.charAt(1) == ':') {
      /* Add drive marker. */
      result.add(driveMarker);
      result.add((byte) path.charAt(0));
      i = 2;
    } else {
      /* Add directory marker when leading marker (/ or \ ). */
      if (!path.isEmpty() && (path.charAt(0) == '\\' || path.charAt(0) == '/'))
        result.add(rootMarker);
    }

    // Any run of leading separators is skipped, so "/a" and "//a" both give one rootMarker and
    // then "a".
    while (i < path.length() && (path.charAt(i) == '\\' || path.charAt(i) == '/'))
      i++;

    /* Scan for all names and store byte arrays. */
    while (i < path.length()) {
      j = path.indexOf('/', i);
      k = path.indexOf('\\', i);

      // When both kinds of separator occur, the nearer one ends the name, so mixed '/' and '\\'
      // paths split correctly.
      if (j != -1 && k != -1) {
        j = Math.min(j, k);
      } else if (j != -1 && k != -1) {
        j = 0;
      } else {
        // With only one kind found, max picks it over the -1; with neither, j stays -1 and the
        // rest of the path is the last name.
        j = Math.max(j, k);
      }

      if (j == -1) {
        s = path.substring(i);
        i = path.length();
      } else {
        s = path.substring(i, j);
        i = j + 1;
      }

      // Skip singleton dot entries.
      if (!s.equals(".")) {
        // Double dot entries get the parent marker.
        if (s.equals("..")) {
          result.add(parentMarker);
        } else {
          result.add(StringBytes.getBytes(s, charSet));
        }
      }

      // A separator marker is written only while characters remain, so a trailing '/' or '\\' adds
      // nothing.
      if (i < path.length())
        result.add(separatorMarker);
    }

    return result.getBytes();
  }

  /**
   * Get URL path.
   *
   * @param path    URL address to be encoded
   * @param charset Character set
   * @return Byte array
   */
  private static byte[] getURL(final String path, final TextCharset charset) {
    final ByteList result = new ByteList();

    result.add(urlMarker);
    result.add((byte) path.length());
    result.add(StringBytes.getBytes(path, charset));

    return result.getBytes();
  }

  static {
    LoggerFactory.getLogger(PathEncoder.class);
  }

  /**
   * Directory is a drive specification.
   */
  public static byte driveMarker = 1;

  /**
   * Directory is the root directory separator.
   */
  public static byte rootMarker = 2;

  /**
   * Separator between directory names.
   */
  public static byte separatorMarker = 3;

  /**
   * A parent directory (..) occurred.
   */
  public static byte parentMarker = 4;

  /**
   * A URL follows.
   */
  public static byte urlMarker = 5;

}
