package unnamed;

/**
 * Interface describing a simple boolean cell
 */
public interface BooleanCell extends Cell {
    /**
     * Gets the boolean value for this cell
     *
     * @return the boolean value contained in the cell
     */
    boolean getValue();

    /**
     * Gets the cell features (if any) for this cell
     *
     * @return the cell features
     */
    @Override
    CellFeatures getCellFeatures();

    /**
     * These repeat the Cell signatures unchanged, so any Cell implementation already provides
     * them.
     */
    @Override
    String getContents();

    @Override
    CellType getType();

    @Override
    int getColumn();

    @Override
    int getRow();

    @Override
    boolean isHidden();

    @Override
    CellFormat getCellFormat();
}
