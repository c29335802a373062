package unnamed;

import java.util.Stack;

/**
 * An abstract node in the parse tree of a formula.
 * 公式解析树中的抽象节点。
 */
public abstract class ParsedToken extends AreaPtg
{
  /**
   * The number of bytes required by this token in the parsed expression
   */
  public int length;
  /**
   * The sub expressions which make up this expression
   */
  public FormulaToken[] subExpressions;

  /**
   * Constructor
   */
  public ParsedToken() 
  {
  }

  /**
   * Accessor for the number of bytes for this token in the parsed array
   * @return the number of bytes for this token
   */
  public int getLength()
  {
    return length;
  }

  /**
   * Accessor for the sub expressions which comprise this expression
   * @return the sub expressions
   */
  public FormulaToken[] getSubExpressions()
  {
    return subExpressions;
  }

  /**
   * Accessor for recording the length of this node in the symbol array
   * @param l the length of this token in bytes
   */
  public final void setLength(int l)
  { 
    // This is final, so subclasses cannot change how the length is recorded.
    length = l; 
  }

  /**
   * Reads in the length from the symbol array
   * @param data the symbol array
   * @param pos the position in the symbol array
   * @return the number of bytes read from the symbol array
   */
  public int read(byte[] data, int pos)
  {
    // The first two bytes represent the length
    length = ByteUtils.getInt(data[pos], data[pos+1]);
    // Only the two length bytes are consumed and the body is not skipped. data must hold at least
    // pos + 2 bytes.
    return 2;
  }
	
  /**
   * Public accessor for setting the sub expressions.
   * @param fts the sub expressions for this token
   */
  public void setSubExpression(FormulaToken[] fts)
  {
    // The array is stored as given, so later changes to it show through getSubExpressions.
    subExpressions = fts;
  }
  
  /**
   * Not implemented for this token; always returns null
   */
  @Override
  public byte[] getBytes(){return null;}
  
  

  /**
   * Does nothing for this token.
   * 
   * param stack the operand stack being built
   */
  public void getOperands(Stack stack)
  {
  }
}
