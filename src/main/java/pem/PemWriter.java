/*
 * Writes a PemObject as a certificate block: BEGIN line, optional header section, base64 body
 * wrapped by a fixed-size buffer, and END line, each ended by the system line separator.
 */
package pem;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Objects;

import encoding.Base64Codec;
import encoding.Base64Encoder;

import text.TextConstants;

public final class PemWriter extends BufferedWriter
{
	public char[] buffer;

	public PemWriter(final Writer out) {
		super(out);
		// Buffer length is the body line width: 100 encoded bytes print as lines of 64 and 36.
		this.buffer = new char[64];
		final String lineSeparator = TextConstants.LINE_SEPARATOR;
	}

	public final void writePem(final OpeningTriggerSource openingTriggerSource) throws IOException {
		// A source that is not a PemObject fails here with ClassCastException before anything is
		// written.
		final PemObject pemObject = (PemObject)openingTriggerSource;
		this.write("-----BEGIN CERTIFICATE-----");
		this.newLine();
		// With the constructor's empty header list this block is skipped, and the body directly
		// follows the BEGIN line.
		if (!pemObject.headers.isEmpty()) {
			for (final Extension header : (List<Extension>)pemObject.headers) {
				Objects.requireNonNull(header);
				this.write((String)null);
				this.write(": ");
				this.write((String)null);
				this.newLine();
			}
			this.newLine();
		}
		final byte[] content = pemObject.content;
		final Base64Encoder encoder = Base64Codec.ENCODER;
		final byte[] encodedData = Base64Codec.encode(content, content.length);
		// Emit the encoded data in lines of at most buffer.length characters.
		for (int i = 0; i < encodedData.length; i += this.buffer.length) {
			int count;
			// Empty encoded data writes no body lines.
			for (count = 0; count != this.buffer.length && i + count < encodedData.length; ++count) {
				this.buffer[count] = (char)encodedData[i + count];
			}
			this.write(this.buffer, 0, count);
			this.newLine();
		}
		this.write("-----END CERTIFICATE-----");
		this.newLine();
	}
}
