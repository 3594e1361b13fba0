/*
 * Carries the bytes PemWriter encodes, plus a header list that the constructor sets to a shared,
 * empty, unmodifiable list; both fields are public and reassignable.
 */
package pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PemObject implements OpeningTriggerSource
{

	public static final List EMPTY_LIST;
	public List headers;
	public byte[] content;

	public PemObject(final byte[] content) {
		super();
		this.headers = Collections.unmodifiableList((List<? extends Object>)PemObject.EMPTY_LIST);
		this.content = content;
	}

	static {
		EMPTY_LIST = Collections.unmodifiableList((List<? extends Object>)new ArrayList<Object>());
	}
}
