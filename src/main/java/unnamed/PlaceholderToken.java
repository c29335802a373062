package unnamed;

/**
 * A token with no behaviour of its own: it resets nothing and writes no text.
 */
public class PlaceholderToken extends ParsedToken
{

	/**
	 * length and subExpressions keep their defaults of 0 and null.
	 */
	public PlaceholderToken()
	{
		super();
	}

	@Override
	public void reset()
	{
	}

	@Override
	public void getString(StringBuffer buf)
	{
	}
}
