package unnamed;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间单元格记录，构造时将日期转换为Excel日期数值存储
 */

public abstract class DateCell extends CellRecord {
    /**
     * Marker type used to tell constructors apart
     */
    public static final class Marker {
    }

    static {
        Logger.getLogger(DateCell.class);
    }

    /**
     * The number value
     */
    public double value;
    /**
     * The date form of this cell
     */
    public Date date;

    /**
     * The default date format
     */
    public static final CellStyle defaultFormat =
            new CellStyle(DateFormatPresets.DEFAULT);

    /**
     * Flag indicating whether only the time part of the date is kept
     */
    public boolean is1904 = false;

    /**
     * @param row          row
     * @param column       column
     * @param date         the date
     * @param format       the format
     * @param use1904Dates true if only the time part is to be kept
     */
    public DateCell(int row, int column, Date date, CellFormat format,
                    boolean use1904Dates) {
        super(RecordHeaderSource.DATE_VALUE, row, column, format);
        this.date = date;
        is1904 = use1904Dates;
        calculateValue(false);
    }

    /**
     * Sets up the date and number format
     *
     * @param row    row
     * @param column column
     * @param date   the date
     * @param format the format
     */
    public DateCell(int row, int column, Date date, CellFormat format) {
        super(RecordHeaderSource.DATE_VALUE, row, column, format);
        this.date = date;
        // is1904 keeps its default of false here.
        calculateValue(true);
    }

    /**
     * @param row    row
     * @param column column
     * @param date   the date
     */
    public DateCell(int row, int column, Date date) {
        this(row, column, date, defaultFormat, false);
    }

    /**
     * @param row    row
     * @param column column
     * @param date   the date
     * @param marker marker to select this constructor
     */
    public DateCell(int row, int column, Date date, Marker marker) {
        // The marker only selects this signature; the result equals the three-argument
        // constructor.
        this(row, column, date, defaultFormat, false);
    }

    /**
     * @param row            row
     * @param column         column
     * @param date           the date
     * @param n1             the format
     * @param raw_do_not_use marker to select this constructor
     */
    public DateCell(int row, int column, Date date,
                    CellFormat n1,
                    Marker raw_do_not_use) {
        super(RecordHeaderSource.DATE_VALUE, row, column, n1);
        this.date = date;
        calculateValue(false);
    }

    /**
     * @param row    row
     * @param column column
     * @param cell   the cell to be copied
     */
    public DateCell(int row, int column, DateCell cell) {
        super(RecordHeaderSource.DATE_VALUE, row, column, cell);
        // The computed value is copied rather than recalculated, so the copy keeps whatever offset
        // adjustment the source used.
        value = cell.value;
        is1904 = cell.is1904;
        date = cell.date;
    }

    /**
     * Used when copying a cell from one sheet to another
     *
     * @param cell the cell to be copied
     */
    public DateCell(DateValueCell cell) {
        super(RecordHeaderSource.DATE_VALUE, cell);

        date = cell.getDate();
        // isTime() of the source sets is1904, then the value is recomputed without zone
        // adjustment.
        is1904 = cell.isTime();
        calculateValue(false);
    }


    /**
     * Determines the appropriate value to use for the cell based on
     * its java date value
     *
     * @param roundTime whether to adjust for the local time zone and daylight saving
     */
    private void calculateValue(boolean roundTime) {
        long timezoneOffsetms = 0;
        long dstOffsetms = 0;

        // Adding the zone and DST offsets makes the serial follow local wall-clock time; for
        // example, UTC+8 adds 0.333 days. Only the four-argument constructor and setDate(Date)
        // pass true.
        if (roundTime) {
            Calendar localCalendar = Calendar.getInstance();
            localCalendar.setTime(date);
            timezoneOffsetms = localCalendar.get(Calendar.ZONE_OFFSET);
            dstOffsetms = localCalendar.get(Calendar.DST_OFFSET);
        }

        // Convert milliseconds since 1970 into days since 1899-12-30
        double dValue = (date.getTime() + timezoneOffsetms + dstOffsetms);
        dValue = dValue / (1000 * 24 * 3600L);
        dValue = dValue + 25569;
        value = dValue;

        if (!is1904) {
            // Compensate for the 1900 leap year bug for early dates
            if (dValue < 61) {
                value = value - (double) 1;
            }
        }

        // When is1904 is set only the fraction of the day is kept, so 25569.75 becomes 0.75.
        if (is1904) {
            value -= (int) value; // we need only the time
        }
    }

    /**
     * Returns the contents of this cell as a string
     *
     * @return the date as a string
     */
    public String getContents() {
        return date.toString();
    }

    /**
     * Returns the format associated with this date
     *
     * @return null
     */
    public DateFormat getDateFormat() {
        // This class always returns null; no DateFormat is kept.
        return null;
    }

    /**
     * Gets the date value of this cell
     *
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    /**
     * Indicates whether only the time part is kept
     *
     * @return TRUE if only the time is kept, FALSE otherwise
     */
    public boolean isTime() {
        return is1904;
    }

    /**
     * Return the type of the cell
     */
    public CellType getType() {
        return CellType.DATE;
    }

    /**
     * Resets the date
     *
     * @param d the new date
     */
    public void setDate(Date d) {
        date = d;
        calculateValue(true);
    }

    /**
     * Resets the date without the time zone adjustment
     *
     * @param d         the new date
     * @param nastyHack marker to select this method
     */
    public void setDate(Date d, Marker nastyHack) {
        date = d;
        calculateValue(false);
    }

    /**
     * Overrides the method in the superclass, which is basically the same
     * thing, but also adds the actual number
     *
     * @return the raw bytes
     */
    public byte[] getData() {
        byte[] d = super.getData();
        // The 8-byte IEEE value is appended directly after the superclass data.
        byte[] data = new byte[d.length + 8];
        System.arraycopy(d, 0, data, 0, d.length);

        DoubleHelper.getIEEEBytes(value, data, d.length);

        return data;
    }

    /**
     * Creates a copy of this cell
     * @param col the column to copy to
     * @param row the row to copy to
     */
    public abstract SheetCell copyTo(int col, int row);
}
