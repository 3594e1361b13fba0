/*
 * Field-less type for which any two instances are equal and every hash code is 32, so equals and
 * hashCode agree.
 */
package pem;

import java.util.Objects;

public final class Extension
{
	@Override
	public final boolean equals(final Object o)
	{
		if(!(o instanceof Extension))
		{
			return false;
		}
		final Extension this2 = (Extension)o;
		if(this2 == this)
		{
			return true;
		}
		Objects.requireNonNull(this2);
		return true;
	}

	@Override
	public final int hashCode()
	{
		return 32;
	}
}
