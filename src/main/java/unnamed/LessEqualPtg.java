package unnamed;

/**
 * Less than or equal to part of a formula
 */
public class LessEqualPtg extends BinaryOperator
{
  /**
   * Returns the token of this operator
   *
   * @return the token
   */
  @Override
  public Token getToken()
  {
    return Token.LESS_EQUAL;
  }

  /**
   * Returns the symbol for this item
   *
   * @return the symbol
   */
  @Override
  public String getSymbol()
  {
    // Written between the two operands when the formula is turned back into text.
    return "<=";
  }

  /**
   * Returns the precedence
   *
   * @return the precedence
   */
  @Override
  public int getPrecedence()
  {
    return 5;
  }
}
