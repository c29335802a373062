/*
 * Holds a cell range as first and last sheet index, column and row, and resolves its corner cells
 * on demand through the WorkbookReader. The constructor stores the values as given and does not
 * order them, so a first value may exceed its last.
 */
package unnamed;

public class CellRangeImpl implements CellRange {
    public int firstColumn;
    public int firstRow;
    public int firstSheetIndex;
    public int lastColumn;
    public int lastRow;
    public int lastSheetIndex;
    public WorkbookReader workbook;

    static {
        LoggerFactory.getLogger(CellRangeImpl.class);
    }

    public CellRangeImpl(WorkbookReader w, int firstsi, int firstcol, int firstrow, int lastsi, int lastcol, int lastrow) {
        this.workbook = w;
        this.firstSheetIndex = firstsi;
        this.lastSheetIndex = lastsi;
        this.firstRow = firstrow;
        this.lastRow = lastrow;
        this.firstColumn = firstcol;
        this.lastColumn = lastcol;
    }

    @Override // unnamed.CellRange
    public Cell getTopLeft() {
        // The top-left corner is read from the first sheet. A coordinate at or past that sheet's
        // column or row count yields a new EmptyCell at the same position instead of a sheet
        // lookup.
        ReadableSheet rs = this.workbook.getReadSheet(this.firstSheetIndex);
        return (this.firstColumn >= rs.getColumns() || this.firstRow >= rs.getRows()) ? new EmptyCell(this.firstColumn, this.firstRow) : rs.getCell(this.firstColumn, this.firstRow);
    }

    @Override // unnamed.CellRange
    public Cell getBottomRight() {
        // Mirrors getTopLeft using the last sheet index and last coordinates, so in a range
        // spanning several sheets the two corners come from different sheets.
        ReadableSheet rs = this.workbook.getReadSheet(this.lastSheetIndex);
        return (this.lastColumn >= rs.getColumns() || this.lastRow >= rs.getRows()) ? new EmptyCell(this.lastColumn, this.lastRow) : rs.getCell(this.lastColumn, this.lastRow);
    }

    @Override // unnamed.CellRange
    public int getFirstSheetIndex() {
        return this.firstSheetIndex;
    }

    @Override // unnamed.CellRange
    public int getLastSheetIndex() {
        return this.lastSheetIndex;
    }
}
