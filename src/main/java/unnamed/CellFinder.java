/*
 * Searches a ReadableSheet, fixed at construction, for a cell whose displayed contents equal a
 * string or match a pattern, and returns the first hit or null. The whole-sheet searches walk row
 * by row through getRow arrays, left to right. The range searches walk column by column through
 * getCell, either forward or backward. In each search one found flag ends both loops at the first
 * match, so a later duplicate is never returned.
 */
package unnamed;

import java.util.regex.Pattern;

public class CellFinder {
    public ReadableSheet sheet;

    public CellFinder(ReadableSheet s) {
        this.sheet = s;
    }

    /**
     * Scans rows top to bottom and stops at the first match. Only LABEL and STRING_FORMULA cells
     * qualify, and the match is cast to LabelCell. Returns null when nothing matches.
     */
    public LabelCell findLabelCell(String contents) {
        LabelCell found = null;
        boolean f = false;
        for (int i = 0; i < this.sheet.getRows() && !f; i++) {
            Cell[] row = this.sheet.getRow(i);
            int j = 0;
            while (j < row.length && !f) {
                if ((row[j].getType() == CellType.LABEL || row[j].getType() == CellType.STRING_FORMULA) && row[j].getContents().equals(contents)) {
                    f = true;
                    found = (LabelCell) row[j];
                }
                j++;
            }
        }
        return found;
    }

    /**
     * Uses the same row-major walk as findLabelCell but has no type filter, so any cell whose
     * getContents equals the argument can match. Row arrays may differ in length, and each row is
     * walked to its own end.
     */
    public Cell findCell(String contents) {
        Cell found = null;
        boolean f = false;
        for (int i = 0; i < this.sheet.getRows() && !f; i++) {
            Cell[] row = this.sheet.getRow(i);
            int j = 0;
            while (j < row.length && !f) {
                if (row[j].getContents().equals(contents)) {
                    f = true;
                    found = row[j];
                }
                j++;
            }
        }
        return found;
    }

    /**
     * Searches the rectangle from (firstcolumn, firstrow) to (lastcolumn, lastrow) inclusive, with
     * columns outer and rows inner. With reverse set, both axes start at the last index and step
     * by -1. For columns 2..4 and rows 0..1 the order is (4,1), (4,0), (3,1), (3,0), (2,1), (2,0).
     * If a last index is below its first, the span is negative, no cell is visited and null is
     * returned.
     */
    public Cell findCell(String contents, int firstcolumn, int firstrow, int lastcolumn, int lastrow, boolean reverse) {
        Cell found = null;
        boolean f = false;
        int colspan = lastcolumn - firstcolumn;
        int rowspan = lastrow - firstrow;
        int startrow = reverse ? lastrow : firstrow;
        int startcol = reverse ? lastcolumn : firstcolumn;
        int increment = reverse ? -1 : 1;
        for (int i = 0; i <= colspan && !f; i++) {
            for (int j = 0; j <= rowspan && !f; j++) {
                int colpos = (i * increment) + startcol;
                int rowpos = (j * increment) + startrow;
                // Positions at or past the sheet's column or row count are skipped rather than
                // read, so a range larger than the sheet is accepted. EMPTY cells never match.
                if (colpos < this.sheet.getColumns() && rowpos < this.sheet.getRows()) {
                    Cell c = this.sheet.getCell(colpos, rowpos);
                    if (c.getType() != CellType.EMPTY && c.getContents().equals(contents)) {
                        f = true;
                        found = c;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Uses the same traversal as the string overload. matches() requires the pattern to cover the
     * whole contents, so "a+" matches "aaa" but not "aab".
     */
    public Cell findCell(Pattern regex, int firstcolumn, int firstrow, int lastcolumn, int lastrow, boolean reverse) {
        Cell found = null;
        boolean f = false;
        int colspan = lastcolumn - firstcolumn;
        int rowspan = lastrow - firstrow;
        int startrow = reverse ? lastrow : firstrow;
        int startcol = reverse ? lastcolumn : firstcolumn;
        int increment = reverse ? -1 : 1;
        for (int i = 0; i <= colspan && !f; i++) {
            for (int j = 0; j <= rowspan && !f; j++) {
                int colpos = (i * increment) + startcol;
                int rowpos = (j * increment) + startrow;
                if (colpos < this.sheet.getColumns() && rowpos < this.sheet.getRows()) {
                    Cell c = this.sheet.getCell(colpos, rowpos);
                    if (c.getType() != CellType.EMPTY && regex.matcher(c.getContents()).matches()) {
                        f = true;
                        found = c;
                    }
                }
            }
        }
        return found;
    }
}
