/*
 * Checks PatchManager's install rules against the real registry file at a fixed system path. The
 * before-all hook skips the whole class when that folder is not writable, and saves the file's
 * bytes. The after-all hook writes those bytes back, or deletes the file if none existed. The
 * single test seeds the registry, runs patches that bump one shared counter, then shuts the
 * manager down and reads the lines it wrote.
 */
package com.welmevio.managers;

import static org.junit.jupiter.api.Assertions.*;
import static com.welmevio.spec.advannet.PatchManager.PatchStatus.*;

import com.welmevio.spec.advannet.PatchManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Patches recorded in the registry file that PatchManager names; the test puts the file back as it found it. */
class PatchManagerTest {
	static final Path REGISTRY = Path.of("/etc/advannet.patches");
	static byte[] found;

	@BeforeAll
	static void keep() throws Exception {
		Assumptions.assumeTrue(Files.isWritable(REGISTRY.getParent()), "the registry's folder is not writable");
		// A null value records that no file existed, so putBack deletes the file instead of
		// writing it.
		found = Files.exists(REGISTRY) ? Files.readAllBytes(REGISTRY) : null;
	}

	@AfterAll
	static void putBack() throws Exception {
		if (found != null) Files.write(REGISTRY, found);
		else Files.deleteIfExists(REGISTRY);
	}

	@Test
	void installsEachPatchOnceUnlessForcedAndRecordsTheInstalledOnes() throws Exception {
		// The entry is padded with spaces, yet the next asserts treat p0 as installed, so registry
		// lines are matched trimmed.
		Files.writeString(REGISTRY, "# installed\n p0 \n");
		PatchManager pm = PatchManager.getGlobal();
		// A one-element array lets both lambdas increment the same counter.
		int[] runs = { 0 };
		// Both patches count a run before returning: ok always yields true and failing always
		// yields false.
		PatchManager.Patch ok = () -> ++runs[0] > 0, failing = () -> ++runs[0] < 0;
		assertEquals(FORCELY_INSTALLED, pm.installPatch("p0", ok, true), "a forced install first still reads the registry");
		assertEquals(ALREADY_INSTALLED, pm.installPatch("p0", ok, false));
		assertEquals(1, runs[0]);
		assertEquals(NEWLY_INSTALLED, pm.installPatch("p1", ok, false));
		assertEquals(ALREADY_INSTALLED, pm.installPatch("p1", ok, false));
		assertEquals(2, runs[0]);
		assertEquals(NOT_INSTALLED, pm.installPatch("p2", failing, false));
		assertEquals(NOT_INSTALLED, pm.installPatch("p2", failing, false), "a failed patch is tried again");
		// Trace: forced p0 gives 1, p1 gives 2, and each failed p2 try adds one for 4;
		// ALREADY_INSTALLED runs nothing.
		assertEquals(4, runs[0]);
		assertEquals(FORCELY_INSTALLED, pm.installPatch("p1", ok, true));
		assertEquals(FORCELY_INSTALLED, pm.installPatch("p3", ok, true));
		assertEquals(NOT_INSTALLED, pm.installPatch("p4", failing, true));
		// 4 plus forced p1, p3 and failing p4 gives 7, so a forced install runs even an already
		// recorded patch.
		assertEquals(7, runs[0]);
		pm.shutdown();
		// Original lines stay byte for byte, and p1 appears once despite its forced rerun; the
		// failed p2 and p4 are never written.
		assertEquals(List.of("# installed", " p0 ", "p1", "p3"), Files.readAllLines(REGISTRY));
	}
}
