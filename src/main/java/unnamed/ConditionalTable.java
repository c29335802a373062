/*
 * Pairs a TableModel with a list of Condition objects, and row and column insert and remove calls
 * pass straight to the table without touching the conditions.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class ConditionalTable {
    public TableModel table;
    public ArrayList conditions;

    public ConditionalTable(TableModel table) {
        this.table = table;
        conditions = new ArrayList();
    }

    public void addCondition(Condition condition) {
        this.conditions.add(condition);
    }

    public void insertColumn(int index) {
        this.table.insertColumn(index);
    }

    public void insertRow(int index) {
        this.table.insertRow(index);
    }

    public void removeColumn(int index) {
        this.table.removeColumn(index);
    }

    public void removeRow(int index) {
        this.table.removeRow(index);
    }

    public void write(DataWriter writer) throws IOException {
        writer.write(table);
        // Conditions are written after the table, in the order they were added, and the cast
        // throws for anything in the raw list that is not a Condition.
        for (Object condition : this.conditions) {
            writer.write((Condition) condition);
        }
    }
}
