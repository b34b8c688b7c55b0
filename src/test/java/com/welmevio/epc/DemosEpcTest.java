/*
 * Runs the main method of several utility classes with standard output and standard error
 * captured, then checks the printed text. run also requires that nothing was written to standard
 * error. outAndErr returns both streams, and the test uses it for InditexUtil, whose demo is
 * expected to write an error there.
 */
package com.welmevio.epc;

import static org.junit.jupiter.api.Assertions.*;

import com.welmevio.spec.protocol.EpcGen2;
import com.welmevio.util.AntennaDataContainer;
import com.welmevio.util.GPSUtil;
import com.welmevio.util.GS1Util;
import com.welmevio.util.InditexUtil;
import com.welmevio.util.TagUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** The main demos print their results and no exception. */
class DemosEpcTest {

	static String run(Class<?> c) throws Exception {
		String[] r = outAndErr(c);
		assertEquals("", r[1], c.getSimpleName() + " wrote to System.err");
		return r[0];
	}

	static String[] outAndErr(Class<?> c) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		// Autoflush is on, so everything printed is already in the buffers when the streams are
		// restored.
		System.setOut(new PrintStream(o, true));
		System.setErr(new PrintStream(e, true));
		try {
			// main is static, so the receiver is null. The array is cast to Object so it is passed
			// as the single String[] argument and not spread as varargs.
			c.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			// The original streams are restored even when main throws, so later tests print
			// normally.
			System.setOut(out);
			System.setErr(err);
		}
		// Carriage returns are removed from standard output so the "\n" checks hold on any
		// platform. Standard error is returned untouched.
		return new String[] { o.toString().replace("\r", ""), e.toString() };
	}

	@Test
	void demosPrintTheirResults() throws Exception {
		String s = run(TagUtil.class);
		assertTrue(s.contains("Accepted(offset:0,maskBitLength:16) true\n"), s);
		assertTrue(s.contains("Expected true Accepted(offset:10,maskBitLength:1) true\nExpected false Accepted(offset:9,maskBitLength:1) false\n"
				+ "Expected true Accepted(offset:4,maskBitLength:20) true\n"), s);
		assertTrue(s.contains("\n-1\n"), s);
		// These are the same values that BitsEpcTest expects from normalizeEPC with offset 58,
		// length 16, and false and then true.
		assertTrue(s.toUpperCase().contains("3036FFFFFFFFFFC0003FFFFF\n3036FFFFFFFF00000000FFFF\n"), s);
		assertTrue(s.contains("\nfalse\ntrue\ntrue\n"), s);
		assertTrue(s.contains("Offset 3\nShorts [42, -21888]\n12296\n4369\nsfddsf,mbmnbn\n"), s);
		assertFalse(s.contains("ERROR"), s);
		assertTrue(run(GS1Util.class).endsWith("true\ntrue\ntrue\ntrue\ntrue\n------------wrong------------------\nfalse\nfalse\nfalse\nfalse\n"));
		String[] inditex = outAndErr(InditexUtil.class);
		assertEquals("true\n", inditex[0]);
		// The InditexUtil demo prints true on standard output and reports an unsupported version 3
		// on standard error.
		assertTrue(inditex[1].contains("VERSION_NOT_SUPPORTED 3"), inditex[1]);
		assertEquals("10: Q_10\nQ10: Q_10\n-1: Q_DYNAMIC\nQ_DYNAMIC: Q_DYNAMIC\n", run(EpcGen2.class));
		assertEquals(4, run(GPSUtil.class).split("\n").length);
		assertEquals("Value: 23\n", run(AntennaDataContainer.class));
	}
}
