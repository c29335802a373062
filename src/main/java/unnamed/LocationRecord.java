/*
 * Holds a location as a level plus latitude, longitude, altitude and accuracy. The values are
 * either read from a record's 18 data bytes or given directly, and getData encodes them back into
 * those 18 bytes.
 */
package unnamed;

public class LocationRecord extends PositionRecordBase {

    public int level;

    public double latitude;

    public double longitude;

    public double altitude;

    public double accuracy;

    public byte[] data;

    static {
        Logger.getLogger(LocationRecord.class);
    }

    public LocationRecord(final RecordHeader recordHeader) {
        super(recordHeader);
        byte[] datas = this.getBytes();
        // Nine two-byte values follow in order: the level, then an integer and fraction pair each
        // for latitude, longitude, altitude and accuracy.
        level = ByteUtils.getInt(datas[0], datas[1]);
        // Each value is an integer part followed by a fractional part in 1/1024 or 1/256 units
        latitude = ByteUtils.getInt(datas[2], datas[3])
                + (double) ByteUtils.getInt(datas[4], datas[5]) / 1024;
        longitude = ByteUtils.getInt(datas[6], datas[7])
                + (double) ByteUtils.getInt(datas[8], datas[9]) / 256;
        altitude = ByteUtils.getInt(datas[10], datas[11])
                + (double) ByteUtils.getInt(datas[12], datas[13]) / 1024;
        accuracy = ByteUtils.getInt(datas[14], datas[15])
                + (double) ByteUtils.getInt(datas[16], datas[17]) / 256;

    }

    public LocationRecord(final double latitude, final double longitude, final double altitude, final double accuracy,
                          final int level) {
        super(RecordType.LOCATION);
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.level = level;

    }

    @Override
    public byte[] getData() {
        // A new 18-byte array is built on each call, so the data field holds the encoding of the
        // current values.
        data = new byte[18];
        ByteUtils.getTwoBytes(level, data, 0);
        ByteUtils.getTwoBytes((int) latitude, data, 2);
        // Example: latitude 30.5 gives 30 and 0.5 * 1024 = 512; longitude 120.25 gives 120 and
        // 0.25 * 256 = 64. The record-reading constructor turns these back into the same values.
        ByteUtils.getTwoBytes((int) ((latitude - (int) latitude) * 1024), data, 4);

        ByteUtils.getTwoBytes((int) longitude, data, 6);
        ByteUtils.getTwoBytes((int) ((longitude - (int) longitude) * 256), data, 8);

        ByteUtils.getTwoBytes((int) altitude, data, 10);
        ByteUtils.getTwoBytes((int) ((altitude - (int) altitude) * 1024), data, 12);

        ByteUtils.getTwoBytes((int) accuracy, data, 14);
        // The casts truncate, so any part below one step of the scale is lost: accuracy 4.999 is
        // written as 4 and 255 and read back as about 4.996.
        ByteUtils.getTwoBytes((int) ((accuracy - (int) accuracy) * 256), data, 16);
        return this.setHeaderData(data);
    }

    public int getLevel() {
        return level;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }

}
