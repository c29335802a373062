package unnamed;

import jxl.biff.formula.FormulaException;

/**
 * Range reference on an external worksheet
 */
public class Area3DPtg extends Operand
{
  static
  {
    Logger.getLogger(Area3DPtg.class);
  }

  /**
   * The external sheet index of the referenced sheet
   */
  public int sheetIndex;

  /**
   * The first column in this range 
   */
  public int firstColumn;

  /**
   * The last column in this range
   */
  public int lastColumn;

  /**
   * The first row in this range
   */
  public int firstRow;

  /**
   * The last row in this range
   */
  public int lastRow;

  /**
   * Indicates whether the first column is relative
   */
  public boolean relFirstColumn;

  /**
   * Indicates whether the last column is relative
   */
  public boolean relLastColumn;

  /**
   * Indicates whether the first row is relative
   */
  public boolean relFirstRow;

  /**
   * Indicates whether the last row is relative
   */
  public boolean relLastRow;
  
  /**
   * External sheet holding the external references
   */
  public ExternalSheet externalSheet;

  /**
   * Constructor used when reading a formula
   *
   * @param es the ExternalSheet
   */
  public Area3DPtg(ExternalSheet es)
  {
    externalSheet = es;
  }

  /**
   * Constructor used when parsing a string
   *
   * @param range the range string, including the sheet name
   * @param es the ExternalSheet
   * @throws jxl.biff.formula.FormulaException if the sheet is not found
   */
  public Area3DPtg(String range, ExternalSheet es)
    throws FormulaException
  {
    externalSheet = es;

    int colon = range.lastIndexOf(":");
    // The text after the last colon is the end cell. The text between exclaim and that colon is
    // the start cell, and everything before exclaim is the sheet name.
    Assert.verify(colon != -1);
    
    String endRef = range.substring(colon + 1);
    int exclaim = range.indexOf(((char)33));
    String startRef = range.substring(exclaim + 1, colon);

    firstColumn = CellReferenceHelper.getColumn(startRef);
    firstRow = CellReferenceHelper.getRow(startRef);

    String sheetName = range.substring(0, exclaim);
    // A quoted name loses its surrounding quotes before the lookup.
    if (sheetName.charAt(0) == '\'' && 
        sheetName.charAt(sheetName.length() - 1) == '\'')
    {
      sheetName = sheetName.substring(1, sheetName.length() - 1);
    }

    // A negative index means es does not know the name. That raises FormulaException rather than
    // storing the index.
    sheetIndex = es.getExternalSheetIndex(sheetName);

    if (sheetIndex < 0)
    {
      // Couldn't find this sheet
      throw new FormulaException(FormulaException.SHEET_REF_NOT_FOUND, 
                                 sheetName);
    }

    lastColumn = CellReferenceHelper.getColumn(endRef);
    lastRow = CellReferenceHelper.getRow(endRef);

    // References parsed from a string are relative
    relFirstColumn = true;
    relFirstRow = true;
    relLastColumn = true;
    relLastRow = true;
  }

  /**
   * Sets the range data
   *
   * @param sheet the external sheet index
   * @param c1 the first column index
   * @param c2 the last column index, inclusive
   * @param r1 the first row index
   * @param r2 the last row index, inclusive
   * @param rc1 is the first column relative 
   * @param rc2 is the last column relative?
   * @param rr1 is the first row relative?
   * @param rr2 is the last row relative?
   */
  public void setRangeData(int sheet, int c1, int c2, int r1, int r2, 
                           boolean rc1, boolean rc2, boolean rr1, boolean rr2)
  {
    // The arguments give columns before rows, while read and getBytes order rows before columns.
    sheetIndex = sheet;
    firstColumn = c1;
    lastColumn = c2;
    firstRow = r1;
    lastRow = r2;
    relFirstColumn = rc1;
    relLastColumn = rc2;
    relFirstRow  = rr1;
    relLastRow = rr2;
  }

  /**
   * Reads the ptg data into this object
   *
   * @param data the raw bytes 
   * @param pos position in data where the ptg data starts
   * @return the number of bytes read for this ptg
   */
  public int read(byte[] data, int pos)
  {
    int rowFirst, rowLast;
    int colFirst, colLast;
    // Five two-byte values: sheet index, first row, last row, first column, last column.
    sheetIndex = IntegerHelper.getInt(data[pos], data[pos + 1]);
    rowFirst = IntegerHelper.getInt(data[pos+2], data[pos + 3]);
    rowLast = IntegerHelper.getInt(data[pos+4], data[pos + 5]);
    colFirst = IntegerHelper.getInt(data[pos+6], data[pos + 7]);
    colLast = IntegerHelper.getInt(data[pos+8], data[pos+9]);

    // Each column word holds the column in its low 8 bits, 0x4000 for a relative column and 0x8000
    // for a relative row. For example, 0xC003 is column 3 with both relative.
    int tmp = colFirst;
    colFirst = colFirst & 0xff;

    relFirstColumn = (tmp & 0x4000) != 0;
    relFirstRow = (tmp & 0x8000) != 0;

    tmp = colLast;
    colLast = colLast & 0xff;

    relLastColumn = (tmp & 0x4000) != 0;
    relLastRow = (tmp & 0x8000) != 0;

    firstRow = rowFirst;
    lastRow = rowLast;
    firstColumn = colFirst;
    lastColumn = colLast;

    // Matches the ten bytes that getBytes writes after its token byte.
    return 10;
  }

  /**
   * Appends the reference range in string format
   *
   * @param buf the buffer to append to
   */
  @Override
  public void getString(StringBuffer buf)
  {
    // Only the first reference carries the sheet name from externalSheet. The second is just
    // column and row after the colon.
    CellReferenceHelper.getCellReference(sheetIndex, 
                                         firstColumn, firstRow, 
                                         externalSheet,
                                         buf);

    buf.append(':');

    CellReferenceHelper.getCellReference(lastColumn, lastRow, buf);
  }

  /**
   * Gets the binary data for out putting to file
   *
   * @return the binary data
   */
  @Override
  public byte[] getBytes()
  {
    // One token byte plus the same ten-byte layout that read parses.
    byte[] data = new byte[11];
    data[0] = Token.AREA3D.getCode();

    IntegerHelper.getTwoBytes(sheetIndex, data, 1);
    IntegerHelper.getTwoBytes(firstRow, data, 3);
    IntegerHelper.getTwoBytes(lastRow, data, 5);

    int col = firstColumn;

    // The flags go back into the bits read takes them from, so reading these bytes from offset 1
    // restores the same range.
    if (relFirstRow)
    {
      col |= 0x8000;
    }

    if (relFirstColumn)
    {
      col |= 0x4000;
    }

    IntegerHelper.getTwoBytes(col, data, 7);

    col = lastColumn;

    if (relLastRow)
    {
      col |= 0x8000;
    }

    if (relLastColumn)
    {
      col |= 0x4000;
    }

    IntegerHelper.getTwoBytes(col, data, 9);

    return data;
  }

  /**
   * The first column
   *
   * @return the first column
   */
  public int getFirstColumn() {return firstColumn;}

  /**
   * The last column
   *
   * @return the last column
   */
  public int getLastColumn() {return lastColumn;}

  /**
   * Adjusts any relative cell references that exist in this Ptg so that they
   * still point to the same cell after the cell has been copied
   *
   * @param colAdjust the number to add to each relative column 
   * @param rowAdjust the number to add to each relative row
   */
  @Override
  public void adjustRelativeCellReferences(int colAdjust, int rowAdjust)
  {
    // Only relative ends move. For example, a relative first column 2 and an absolute last column
    // 4 with colAdjust 1 become 3..4.
    if (relFirstColumn)
    {
      firstColumn += colAdjust;
    }

    if (relLastColumn)
    {
      lastColumn += colAdjust;
    }

    if (relFirstRow)
    {
      firstRow += rowAdjust;
    }

    if (relLastRow)
    {
      lastRow += rowAdjust;
    }
  }

  /**
   * Adjusts the reference if a column which is referenced by this ptg has 
   * been inserted on the specified sheet
   *
   * @param sheet the sheet on which the column was inserted
   * @param col the column which has been inserted 
   * @param currentSheet not used here
   */
  @Override
  public void columnInserted(int sheet, int col, boolean currentSheet)
  {
    // Changes on other sheets do not affect this range.
    if (sheet != sheetIndex)
    {
      return;
    }

    // A column inserted at or before an end shifts it right. Range 2..4 with an insert at 2
    // becomes 3..5, and with an insert at 4 becomes 2..5.
    if (firstColumn >= col)
    {
      firstColumn++;
    }

    if (lastColumn >= col)
    {
      lastColumn++;
    } 
  }

  /**
   * Adjusts the reference if a column on the specified sheet which
   * is referenced by this formula has been removed
   *
   * @param sheet the sheet from which the column was removed
   * @param col the column which has been removed 
   * @param currentSheet not used here
   */
  @Override
  public void columnRemoved(int sheet, int col, boolean currentSheet)
  {
    if (sheet != sheetIndex)
    {
      return;
    }

    // The first column moves only when a column strictly before it goes. Removing column 2 from
    // 2..4 gives 2..3.
    if (col < firstColumn)
    {
      firstColumn--;
    }

    if (col <= lastColumn)
    {
      lastColumn--;
    }
  }

  /**
   * Adjusts the reference if a row which is referenced by this ptg has 
   * been inserted on the specified sheet
   *
   * @param sheet the sheet on which the row was inserted
   * @param row the row which has been inserted 
   * @param currentSheet not used here
   */
  @Override
  public void rowInserted(int sheet, int row, boolean currentSheet)
  {
    if (sheet != sheetIndex)
    {
      return;
    }

    // Whole-column references are left unchanged
    if (lastRow == 65535)
    {
      return;
    }

    // Inserting at or above an end shifts it down. Rows 5..9 with an insert at 5 become 6..10, and
    // with an insert at 7 become 5..10.
    if (row <= firstRow)
    {
      firstRow++;
    }

    if (row <= lastRow)
    {
      lastRow++;
    }
  }

  /**
   * Adjusts the reference if a row on the specified sheet which
   * is referenced by this formula has been removed
   *
   * @param sheet the sheet from which the row was removed
   * @param row the row which has been removed 
   * @param currentSheet not used here
   */
  @Override
  public void rowRemoved(int sheet, int row, boolean currentSheet)
  {
    if (sheet != sheetIndex)
    {
      return;
    }

    // Whole-column references are left unchanged
    if (lastRow == 65535)
    {
      return;
    }

    // Removing the first row keeps firstRow and pulls lastRow up. Rows 5..9 minus row 5 become
    // 5..8.
    if (row < firstRow)
    {
      firstRow--;
    }

    if (row <= lastRow)
    {
      lastRow--;
    }
  }

  /**
   * Imported cell references are marked invalid
   */
  @Override
  public void handleImportedCellReferences()
  {
    // The whole token is flagged invalid rather than adjusted.
    setInvalid();
  }
}
