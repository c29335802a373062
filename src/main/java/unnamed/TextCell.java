/*
 * Defines a text cell that can be edited and copied; copyTo builds a new cell at the given column
 * and row through the copy constructor.
 */
package unnamed;

public class TextCell extends BaseLabelCell implements EditableCell {
    public TextCell(int row, int col, String text) {
        super(row, col, text);
    }

    @Override
    public EditableCell copyTo(int col, int row) {
        return new TextCell(col, row, this);
    }

    public TextCell(int col, int row, String text, ld1 format) {
        super(col, row, text, format);
    }

    public TextCell(int col, int row, TextCell label) {
        super(col, row, label);
    }

}
