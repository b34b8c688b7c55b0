package com.welmevio.spec.advannet;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.util.HashSet;
import java.util.Set;

import net.ihg.util.StringUtil;
import net.ihg.util.log.ClassLog;
import net.ihg.util.log.ClassLogFactory;

/**
 * Records installed patch IDs, one per line, in /etc/advannet.patches and reuses one set and one
 * writer for its lifetime.
 */
public class PatchManager {

	private static ClassLog log = ClassLogFactory.getLog("[PATCH]");
	
	public interface Patch {
		public boolean install();
	}
	
	public enum PatchStatus {
		ALREADY_INSTALLED,
		NEWLY_INSTALLED,
		FORCELY_INSTALLED,
		NOT_INSTALLED
	}
	
	private static PatchManager global = new PatchManager();
	
	private PatchManager() {
		
	}
	
	public static PatchManager getGlobal() {
		return global;
	}
	
	/**
	 * Tries to install a patch. If the <code>force</code> flag is set to true the
	 * patch will be install unconditionally. Otherwise it will be only installed
	 * if it hasn't beeen notified previously as being installed.
	 * Note that this method assumes that if the patch is successfully installed, the
	 * registry of installed patches is updated accordingly, that is, <b>it assumes</b>
	 * that if the patch installer is a sucess the registered flag will be written
	 * 
	 * @param patchID
	 * @param patch
	 * @param force
	 * @return
	 */
    public PatchStatus installPatch(String patchID, Patch patch, boolean force) {
    	// A forced install skips the registry check, but a success is still recorded.
    	// registerInstall ignores IDs the set already holds.
    	if (force) {    		
    		if (patch.install()) {
    			registerInstall(patchID);
    			return PatchStatus.FORCELY_INSTALLED;
    		}
    		return PatchStatus.NOT_INSTALLED;
    	}
    	// The registry is read only on the first non-forced call. If the file is missing, the set
    	// stays empty, so every patch counts as new.
    	loadInstalledPatches();
    	if (installedPatches!=null &&
    		installedPatches.contains(patchID)) {
    		return PatchStatus.ALREADY_INSTALLED;
    	}
    	if (patch.install()) {
    		registerInstall(patchID);
    		return PatchStatus.NEWLY_INSTALLED;
    	}
		// A failed install is never recorded, so the next call with this ID tries again.
		return PatchStatus.NOT_INSTALLED;
    }
    
    private Set<String> installedPatches= null;
    private void loadInstalledPatches() {
    	if (installedPatches==null) {
    		installedPatches = new HashSet<String>();
    		BufferedReader reader = null;
    		try {
    			reader = new BufferedReader(new FileReader("/etc/advannet.patches"));
    			String line = null;
    			while((line= reader.readLine())!=null) {
    				// Empty lines and lines starting with '#' are skipped. Other lines are
    				// trimmed, so " p1 " matches "p1".
    				if (line.length()==0 || line.charAt(0)=='#') continue;
    				installedPatches.add(line.trim());
    			}
    		}
    		catch (FileNotFoundException e) {
    			if (log.isDebugEnabled())
    				log.info("File /etc/advannet.patches does not exist");
    		}
    		catch (Exception e) {
    			e.printStackTrace();
    		}
    		finally {
    			if (reader!=null) try { reader.close();} catch (Exception e) {e.printStackTrace();}
    		}
    	}
    }
    
    private Writer writer= null;
    private void registerInstall(String patchID) {
    	// A forced install before any non-forced call reads the file first, so recorded IDs are
    	// not written twice.
    	loadInstalledPatches();
    	if (installedPatches.contains(patchID)) return;
    	// Opened once in append mode and kept open until shutdown. If opening fails, the next
    	// registration tries again.
    	if (writer==null) {
    		try {
    			writer = new FileWriter("/etc/advannet.patches", true);
    		}
    		catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    	if (writer!=null) {
    		try {
    			writer.write(patchID);
    			writer.write(StringUtil.NEW_LINE);
    			// Flushed per entry so the line reaches the file before shutdown. The ID joins the
    			// set only after the write succeeds.
    			writer.flush();
    			installedPatches.add(patchID);
    		}
    		catch(Exception e) {
    			e.printStackTrace();
    		}
    	}
    }
    
    public void shutdown() {
    	if (writer!=null) {
    		try { writer.close(); } catch (Exception e) {e.printStackTrace();}
    	}
    }
}
