/*
 * Writes .xls files with jxl in two steps: initExcel creates or replaces a file holding one sheet
 * with a bold header row, and writeObjListToExcel reopens that file, copies it into a writable
 * workbook and appends rows under the rows already present. Both use UTF-8 settings and always
 * close the workbooks in finally. Errors are printed, not thrown; only the append reports its
 * outcome, through ResultCallback.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Writes .xls files with jxl: initExcel makes the file with one sheet and a bold header row,
 * writeObjListToExcel appends rows below what the sheet already holds.
 */
public class ExcelUtils {

    /**
     * Receives true only when the append was written without an exception.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

    /**
     * Replaces any existing file at filePath; a failure leaves no error for the caller beyond the
     * printed trace.
     */
    public static void initExcel(String filePath, String[] headers, String sheetName) {
        WritableWorkbook workbook = null;
        try {
            File file = new File(filePath);
            workbook = Workbook.createWorkbook(file, settings());
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            WritableCellFormat headerFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD));
            for (int col = 0; col < headers.length; col++) {
                sheet.addCell(new Label(col, 0, headers[col], headerFormat));
                // Column 0 gets width 8 and every other column 30; the loop sets both cells and
                // widths, so a header array of n entries shapes n columns.
                sheet.setColumnView(col, col == 0 ? 8 : 30);
            }
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(workbook);
        }
    }

    /**
     * Requires a file made by initExcel first, since a missing or unreadable file throws at
     * getWorkbook and the callback then gets false.
     */
    public static void writeObjListToExcel(ArrayList<ArrayList<String>> rows, String filePath, Context context, ResultCallback callback) {
        boolean ok = false;
        WritableWorkbook workbook = null;
        Workbook source = null;
        try {
            File file = new File(filePath);
            source = Workbook.getWorkbook(file, settings());
            // The existing workbook is copied into a new writable one at the same path, and close
            // rewrites the file with the copy plus the new rows.
            workbook = Workbook.createWorkbook(file, source, settings());
            WritableSheet sheet = workbook.getSheet(0);
            // getRows counts the rows already filled, so after initExcel it is 1 and the first new
            // row goes to row 1, below the header; a second call appends after those.
            int start = sheet.getRows();
            for (int r = 0; r < rows.size(); r++) {
                ArrayList<String> row = rows.get(r);
                for (int col = 0; col < row.size(); col++) {
                    sheet.addCell(new Label(col, start + r, row.get(col)));
                }
            }
            workbook.write();
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(workbook);
            if (source != null) source.close();
        }
        // Called after both workbooks are closed, so a true result means the file is complete on
        // disk.
        if (callback != null) callback.onResult(ok);
    }

    private static WorkbookSettings settings() {
        WorkbookSettings settings = new WorkbookSettings();
        settings.setEncoding("UTF-8");
        return settings;
    }

    /**
     * Skips a null workbook, which happens when creation failed before assignment.
     */
    private static void close(WritableWorkbook workbook) {
        if (workbook == null) return;
        try {
            workbook.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
