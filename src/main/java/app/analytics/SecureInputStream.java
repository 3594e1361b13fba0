/*
 * A CipherInputStream whose available() reports how many bytes the wrapped raw stream can give
 * without blocking, rather than the cipher's count of decrypted bytes ready to read. Before
 * returning, it calls static no-argument methods found by reflection from class and method names
 * built by StringDecoder, and their Integer results only update the shared static seed fields. Any
 * exception from those steps, including one thrown inside an invoked method, reaches the caller
 * unchanged.
 */
package app.analytics;

import androidx.core.app.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * 
 * CipherInputStreams that can be queried for the available bytes.
 *
 */
public class SecureInputStream extends CipherInputStream {
	public static int seedA;
	public static int seedB = 2;
	public static int seedC = 5;
	public static int seedD = 1;

	@Override
	public int available() throws IOException {
		try {
			Method method;
			try {
				method = Class.forName(
						StringDecoder.decodeWithThreeKeys("", (char) (KeyTableC.getKey() ^ 0x478fad75), (char) (KeyTableA.getKey() ^ 0xe2ad9281), (char) (KeyTableA.getKey() ^ 0xe2ad92d1)))
						.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (KeyTableB.getKey() ^ 0xb6197113), (char) (KeyTableA.getKey() ^ 0xe2ad92d9)));
				Object[] objectArray = new Object[]{};
				try {
					// The null receiver means the looked-up method must be static, and its result
					// must be an Integer or the cast throws.
					Object object = method.invoke(null, objectArray);
					int n = (Integer) object;
					try {
						if ((seedD + n) * n % seedB != 0) {
							method = Class.forName(StringDecoder.decodeWithTwoKeys("", (char) (KeyTableD.getKey() ^ 0xc160dc61), (char) (KeyTableB.getKey() ^ 0xb6197163)))
									.getMethod(StringDecoder.decodeWithTwoKeys("", (char) (KeyTableC.getKey() ^ 0x478fadf0), (char) (KeyTableB.getKey() ^ 0xb6197167)));
							Object[] objectArray2 = new Object[]{};
							try {
								object = method.invoke(null, objectArray2);
								seedD = (Integer) object;
							} catch (InvocationTargetException invocationTargetException) {
								// Unwrapping lets the caller see the invoked method's own
								// exception rather than the reflection wrapper.
								throw invocationTargetException.getCause();
							}
						}
					} catch (Exception exception) {
						throw exception;
					}
					try {
						if ((seedD + seedC) * seedC % seedB != 0) {
							seedC = 54;
							seedD = 98;
							if (b_2.a(98, 54, 54, seedB) != seedA) {
								method = Class.forName(StringDecoder.decodeWithThreeKeys("", (char) (KeyTableD.getKey() ^ 0xc160dc70), (char) (KeyTableC.getKey() ^ 0x478fadb0), (char) (KeyTableD.getKey() ^ 0xc160dc99)))
										.getMethod(StringDecoder.decodeWithThreeKeys("", (char) (KeyTableB.getKey() ^ 0xb61971be), (char) (KeyTableA.getKey() ^ 0xe2ad92ae), (char) (KeyTableA.getKey() ^ 0xe2ad92d0)));
								objectArray = new Object[]{};
								try {
									object = method.invoke(null, objectArray);
									seedC = (Integer) object;
									seedA = 2;
								} catch (InvocationTargetException invocationTargetException) {
									throw invocationTargetException.getCause();
								}
							}
						}
					} catch (Exception exception) {
						throw exception;
					}
					try {
						// in is the stream given to the constructor, so this counts encrypted
						// input still to be decrypted, which can differ from the number of
						// plaintext bytes read() will return.
						return this.in.available();
					} catch (Exception exception) {
						throw exception;
					}
				} catch (InvocationTargetException invocationTargetException) {
					throw invocationTargetException.getCause();
				}
			} catch (Exception exception) {
				throw exception;
			}
		} catch (Throwable throwable) {
			// Checked throwables from reflection are rethrown as they are, even though only
			// IOException is declared.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * The cipher goes straight to CipherInputStream, which uses it to transform everything read
	 * from inputStream.
	 */
	public SecureInputStream(InputStream inputStream, Cipher cipher) {
		super(inputStream, cipher);
	}

	public static int getConstantA() {
		return 47;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
