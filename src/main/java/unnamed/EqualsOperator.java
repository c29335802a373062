package unnamed;

public class EqualsOperator extends Operator
{

   /**
    * Constructor
    */
   public EqualsOperator()
   {
   }

   /**
    * Interrogates this token to ascertain its type
    *
    * @return the type of token
    */
   @Override
   public TokenType getTokenType()
   {
      // Every instance has the same type, symbol and precedence. The constructor holds no state.
      return TokenType.EQUAL;
   }

   /**
    * Accessor for the symbol for this operator
    *
    * @return the symbol used in the string
    */
   @Override
   public String getSymbol()
   {
      return "=";
   }

   /**
    * Accessor for the precedence for this operator
    *
    * @return the operator precedence
    */
   @Override
   public int getPrecedence()
   {
      return 5;
   }
}
