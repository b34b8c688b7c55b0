/* Stand-in for net.ihg.util.xmap.XMLVerifiable (outside framework, not available): called members only. */
package net.ihg.util.xmap;

public interface XMLVerifiable {
}
