package unnamed;

import java.text.DateFormat;
import java.util.Date;

import jxl.biff.formula.FormulaException;

/**
 * 结果为日期的共享公式单元格
 */

public class NumberFormulaCell extends SharedFormulaCellBase
        implements DateValueCell, FormulaDataSource, DateFormula {
    /**
     * The numeric result of the formula
     */
    public double value;
    /**
     * The date cell used to present the result
     */
    public DateValueRecord dateCell;

    /**
     * Constructs this cell from the shared number formula
     *
     * @param f     the shared number formula
     * @param sheet the formatting records
     * @param nf    passed on to the date cell
     * @param ws    the sheet
     * @param xf    the position passed to the base class
     */
    public NumberFormulaCell(SharedNumberFormula f,
                             FormatRecords sheet,
                             boolean nf,
                             SheetData ws,
                             int xf) {
        super(f.getRecord(), sheet, f.getExternalSheet(), f.getNameTable(), ws, xf);

        // Date handling is delegated to dateCell, built from the same shared formula, while value
        // keeps the raw numeric result.
        dateCell = new DateValueRecord(f, f.getXFIndex(), sheet, nf, ws);
        value = f.getValue();
    }

    /**
     * returns the contents of the date cell
     */
    @Override
    public String getContents() {
        return dateCell.getContents();
    }

    @Override
    public DateFormat getDateFormat() {
        return dateCell.getDateFormat();
    }

    @Override
    public Date getDate() {
        return dateCell.getDate();
    }

    @Override
    public boolean isTime() {
        return dateCell.isTime();
    }

    /**
     * Returns the raw formula data without the row, column and format index
     */
    @Override
    public byte[] getFormulaData() throws FormulaException {
        // Only BIFF8 workbooks are handled; anything else throws before the tokens are parsed.
        if (!getSheet().getWorkbookBof().isBiff8()) {
            throw new FormulaException(FormulaException.BIFF8_SUPPORTED);
        }
        FormulaParser parser =
                new FormulaParser(getTokens(),
                        this,
                        getExternalSheet(),
                        getNameTable(),
                        getSheet().getWorkbook().getSettings());
        parser.parse();
        byte[] tokens = parser.getBytes();

        // 22: the size of the formula record,
        //     not including the length of the tokens
        int length = 22 + tokens.length;
        byte[] data = new byte[length];

        // Add the standard record data
        IntegerHelper.getTwoBytes(getRow(), data, 0);
        IntegerHelper.getTwoBytes(getColumn(), data, 2);
        IntegerHelper.getTwoBytes(getXFIndex(), data, 4);

        // The 8-byte IEEE result fills offsets 6..13. Offsets 14..19 stay zero, and 20..21 receive
        // the token length below.
        DoubleHelper.getIEEEBytes(value, data, 6);

        // 复制公式标记
        System.arraycopy(tokens, 0, data, 22, tokens.length);

        // 获取公式总长度并加入数据
        IntegerHelper.getTwoBytes(tokens.length, data, 20);

        // 去掉前6个字节（行、列、格式索引）
        byte[] celldata = new byte[data.length - 6];

        // Drops row, column and XF index. For example, 10 token bytes give 32 bytes of data, and
        // 26 bytes are returned.
        System.arraycopy(data, 6, celldata, 0, celldata.length);

        return celldata;
    }

    /**
     * Return the type of the cell
     */
    @Override
    public CellType getType() {
        // Reported as a date formula even though value holds a plain number.
        return CellType.DATE_FORMULA;
    }

    /**
     * The value of this cell as a double
     */
    public double getValue() {
        return value;
    }


}
