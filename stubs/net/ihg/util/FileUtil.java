/* Stand-in for net.ihg.util.FileUtil (outside framework, not available): reading a stream as text. */
package net.ihg.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

	/** The rest of the stream read as UTF-8 text; the stream stays open. */
	public static String inputStreamToString(InputStream is) throws IOException {
		return new String(StreamUtil.readStream(is), StandardCharsets.UTF_8);
	}
}
