package unnamed;

/**
 * A base class for all the formula tokens
 */
public abstract class FormulaToken
{
   static
   {
      Logger.getLogger(FormulaToken.class);
   }

   /**
    * The marked flag.
    */
   public boolean marked;

   /**
    * The done flag
    */
   public boolean done;

   /**
    * The parent token
    */
   public FormulaToken parent;

   /**
    * The active flag
    */
   public boolean active;

   /**
    * The type of formula that this represents
    */
   public FormulaType type;

   public FormulaToken()
   {
      // A new token starts active, unmarked and not done, with the default formula type.
      marked = false;
      done = false;
      active = true;
      type = FormulaType.DEFAULT;
   }

   /**
    * Accessor for the type of formula that this represents
    *
    * @return the type of formula that this represents
    */
   public final FormulaType getType()
   {
      return type;
   }

   /**
    * Resets this token
    */
   public abstract void reset();

   /**
    * Accessor for the active flag
    *
    * @return TRUE if this token is in a valid formula, FALSE otherwise
    */
   public final boolean isActive()
   {
      return active;
   }

   /**
    * Accessor for the marked flag
    *
    * @return the marked
    */
   public final boolean isMarked()
   {
      return marked;
   }

   /**
    * Marks this function as done
    */
   public void finish()
   {
      // Sets only done. active and marked are left unchanged.
      done = true;
   }

   /**
    * Deactivates this token and its parents
    */
   public final void deactivate()
   {
      // Always walks up to the root, even through parents that are already inactive. A parent
      // chain that loops back would recurse without end.
      active = false;
      if (parent != null)
      {
         parent.deactivate();
      }
   }

   /**
    * Gets the relative cell references as they would appear in a string
    *
    * @param buf the buffer to append the string representation to
    */
   public abstract void getString(StringBuffer buf);

   /**
    * Gets the bytes in the binary representation of the formula
    *
    * @return the bytes in the type parameter
    */
   public abstract byte[] getBytes();

   /**
    * Adjusts the relative cell references
    *
    * @param colAdjust the amount by which to adjust the column reference
    * @param rowAdjust the amount by which to adjust the row reference
    */
   public abstract void adjustRelativeCellReferences(int colAdjust, int rowAdjust);

   /**
    * A column has been inserted on the spreadsheet.  Adjust the column reference
    * accordingly
    *
    * @param sheet the sheet on which the column has been inserted
    * @param col   the column which has been inserted
    * @param currentSheet true if this modification is occurring on the current sheet, false otherwise
    */
   public abstract void columnInserted(int sheet, int col, boolean currentSheet);

   /**
    * A column has been removed on the spreadsheet.  Adjust the column reference
    * accordingly
    *
    * @param sheet the sheet on which the column has been removed
    * @param col   the column which has been removed
    * @param currentSheet true if this modification is occurring on the current sheet, false otherwise
    */
   public abstract void columnDeleted(int sheet, int col, boolean currentSheet);

   /**
    * A row has been inserted on the spreadsheet.  Adjust the row reference
    * accordingly
    *
    * @param sheet the sheet on which the row has been inserted
    * @param row   the row which has been inserted
    * @param currentSheet true if this modification is occurring on the current sheet, false otherwise
    */
   public abstract void rowInserted(int sheet, int row, boolean currentSheet);

   /**
    * A row has been removed on the spreadsheet.
    *
    * @param sheet the sheet on which the row has been removed
    * @param row   the row which has been removed
    * @param currentSheet true if this modification is occurring on the current sheet, false otherwise
    */
   public abstract void rowDeleted(int sheet, int row, boolean currentSheet);

   /**
    * Sets a reference to the parent token
    *
    * @param t the parent token
    */
   public void setParent(FormulaToken t)
   {
      // Only one parent is kept, and a later call replaces it. mark and deactivate follow this
      // link upward.
      parent = t;
   }

   /**
    * Sets the formula type
    *
    * @param ft the formula type
    */
   public void setType(FormulaType ft)
   {
      type = ft;
   }

   /**
    * Marks this formula and its unmarked parents
    */
   public void mark()
   {
      marked = true;
      // Stops at the first marked parent, so the ancestors above it are left as they are and a
      // second mark costs a single step.
      if (parent != null && !parent.isMarked())
      {
         parent.mark();
      }
   }

   /**
    * Sees if this token has been finished
    *
    * @return TRUE if this token has been finished
    */
   public final boolean isDone()
   {
      return done;
   }
}
