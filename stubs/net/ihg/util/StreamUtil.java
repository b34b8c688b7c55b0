/* Stand-in for net.ihg.util.StreamUtil (outside framework, not available): reading a whole stream. */
package net.ihg.util;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtil {

	/** All the bytes left in the stream; the stream stays open. */
	public static byte[] readStream(InputStream is) throws IOException {
		return is.readAllBytes();
	}
}
