package unnamed;

import java.util.ArrayList;

/**
 * A {@link unnamed.Record} that contains other {@link Record}s
 */
public class RecordGroup extends Record {
    static {
        LoggerFactory.getLogger(RecordGroup.class);
    }

    public ArrayList<Record> children;
    public boolean initialized = false;

    /**
     * Create a {@link RecordGroup} from a {@link RecordHeader}
     *
     * @param header the header
     */
    public RecordGroup(RecordHeader header) {
        super(header);
        children = new ArrayList<>();
    }

    /**
     * Create a empty {@link RecordGroup} from a {@link RecordType}
     *
     * @param type the type
     */
    public RecordGroup(RecordType type) {
        super(type);
        setContainer(true);
        children = new ArrayList<>();
    }

    /**
     * Parses children from the stream once, on first use, guarded by initialized.
     */
    private void initialize() {
        // goto the first child record
        int pos = getOffset() + 8;

        // Children must end within both the declared length and the stream end; the smaller bound
        // wins.
        final int max = Math.min(getOffset() + getLength(), getEndOffset());
        // iterate over the children
        while (pos < max) {
            Record record;

            // get the type
            RecordHeader childHeader = new RecordHeader(getStream(), pos);
            RecordType childType = childHeader.getType();
            // Unknown types fall back to GenericRecord so parsing can continue past them.
            if (childType == RecordType.TEXT) {
                record = new TextRecord(childHeader);
            } else if (childType == RecordType.FONT) {
                record = new FontRecord(childHeader);
            } else if (childType == RecordType.COLOR) {
                record = new ColorRecord(childHeader);
            } else if (childType == RecordType.NUMBER) {
                record = new NumberRecord(childHeader);
            } else if (childType == RecordType.LIST) {
                record = new ListRecord(childHeader);
            } else if (childType == RecordType.MAP) {
                record = new MapRecord(childHeader);
            } else if (childType == RecordType.IMAGE) {
                record = new ImageRecord(childHeader);
            } else if (childType == RecordType.LOCATION) {
                record = new LocationRecord(childHeader);
            } else if (childType == RecordType.PALETTE) {
                record = new PaletteRecord(childHeader);
            } else if (childType == RecordType.STYLE) {
                record = new StyleRecord(childHeader);
            } else if (childType == RecordType.DATA) {
                record = new DataRecord(childHeader);
            } else if (childType == RecordType.META) {
                record = new MetaRecord(childHeader);
            } else if (childType == RecordType.HEADER) {
                record = new HeaderRecord(childHeader);
            } else {
                record = new GenericRecord(childHeader);
            }

            // progress pointer
            final long length = record.getLength();
            // A zero or negative length would never advance pos, and one past max would overrun
            // the group; either stops parsing, keeping the children read so far.
            if (length <= 0 || length > max - pos) {
                break;
            }

            // store Record
            children.add(record);

            pos += length;
        }
        // Set even after an early stop, so a truncated group is not parsed again.
        initialized = true;
    }

    /**
     * Add a Record to this RecordGroup
     *
     * @param rec the new Record
     */
    public void add(Record rec) {
        // Does not trigger parsing; records added before the first read come before the parsed
        // children.
        children.add(rec);
    }

    /**
     * Get the children of this {@link RecordGroup}
     *
     * @return the children
     */
    public Record[] getChildren() {
        if (!initialized) {
            initialize();
        }
        // Returns a new array; changing it does not change the group.
        return children.toArray(new Record[children.size()]);
    }

    @Override
    public byte[] getData() {
        if (!initialized) {
            initialize();
        }

        // Children returning null data are skipped; an empty group passes an empty array to
        // addHeader.
        byte[] binData = new byte[0];

        for (Record child : children) {
            byte[] rawData = child.getData();
            if (rawData != null) {
                byte[] mergedData = new byte[binData.length + rawData.length];
                System.arraycopy(binData, 0, mergedData, 0, binData.length);
                System.arraycopy(rawData, 0, mergedData, binData.length, rawData.length);
                binData = mergedData;
            }
        }

        // adds to the binary the particular header information
        return addHeader(binData);
    }

    /**
     * Remove a Record from this RecordGroup
     *
     * @param rec the Record to remove
     */
    public void remove(Record rec) {
        // Removes only the first equal element; parsed children are not loaded first.
        children.remove(rec);
    }
}
