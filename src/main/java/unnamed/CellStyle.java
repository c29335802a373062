/*
 * Redeclares CellFormat's getters with @Override, covering font, number format, lock, pattern,
 * indentation, per-side border lines and colours, wrap, orientation, background, alignment,
 * shrink-to-fit and border presence; getBorder and getBorderLine both take a side and return
 * CellBorderLine.
 */
package unnamed;

public interface CellStyle extends CellFormat {
    @Override
    CellFont getFont();

    @Override
    CellDataFormat getFormat();

    @Override
    boolean isLocked();

    @Override
    CellPattern getPattern();

    @Override
    int getIndentation();

    @Override
    CellColor getBorderColour(CellBorderSide side);

    @Override
    CellBorderLine getBorder(CellBorderSide side);

    @Override
    CellBorderLine getBorderLine(CellBorderSide side);

    @Override
    boolean getWrap();

    @Override
    CellOrientation getOrientation();

    @Override
    CellColor getBackgroundColour();

    @Override
    CellAlignment getAlignment();

    @Override
    CellVerticalAlignment getVerticalAlignment();

    @Override
    boolean isShrinkToFit();

    @Override
    boolean hasBorders();
}
