package unnamed;

import jxl.biff.NameRangeException;

/**
 * An interface providing a read-only view onto an excel workbook
 */
public interface WorkbookReader
{
  /**
   * Gets the sheet at the specified index
   * 
   * @param index the zero based index
   * @return the sheet at the specified position
   */
  public ReadableSheet getReadSheet(int index);

  /**
   * Gets the name at the specified index
   * 
   * @param index the index of the name in the array
   * @exception NameRangeException
   * @return the name at the specified position
   */
  public String getName(int index) throws NameRangeException;

  /**
   * Gets the index of the specified name
   * 
   * @param n the name to look for
   * @return the index of the name
   */
  public int getNameIndex(String n);
}
