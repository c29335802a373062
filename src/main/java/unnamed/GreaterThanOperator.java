/*
 * Greater-than operator whose overrides return constants: the symbol ">", precedence 5 and result
 * token type GREATER_THAN.
 */
package unnamed;

public class GreaterThanOperator extends Operator {
    @Override // unnamed.Operator
    public String getSymbol() {
        return ">";
    }

    @Override // unnamed.Operator
    public int getPrecedence() {
        return 5;
    }

    @Override // unnamed.Operator
    public TokenType getResultType() {
        return TokenType.GREATER_THAN;
    }
}
