/*
 * Extends the GPO action to a set of output lines. It keeps the inherited timing fields and stores
 * the lines as an int array, marshalled as one comma-separated string under the lines key. setOp
 * accepts only a GPOMultipleOp and otherwise logs and throws like its parent.
 */
package com.welmevio.advannetlib.spec.device;

import com.welmevio.advannetlib.spec.AdvanNetConstants;
import com.welmevio.advannetlib.spec.AdvanNetLibException;
import com.welmevio.spec.op.GPOMultipleOp;
import com.welmevio.spec.op.Op;
import com.welmevio.util.LogUtil;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.StringUtil;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class GPOMultiAction extends GPOAction {

	private int[] lines;

	public GPOMultiAction() {
		super(ActionType.MULTI_GPO_ACTION);
	}
	
	public Map toXMap(){
		// The inherited map already holds id, total, ton, toff, line and high; lines is added
		// after them.
		Map m = super.toXMap();

		XMLMarshallableUtil.setString(m, "lines", StringUtil.fromArray(getLines(),","));
		
		return m;
	}
	
	public void fromXMap(Map m) throws InvalidFormatException{
		// Only the lines key is read, because the parent's fromXMap is not called, so the timing
		// fields, line and high are not restored from the map.
		List<String> l = StringUtil.toList(XMLMarshallableUtil.getString(m, "lines"),",");
		// The array is sized to the token count before parsing, so every token gets a slot.
		setLines(new int[l.size()]);
		int i = 0;
		for(String s: l){
			try{
				// The index i++ is evaluated before parseInt runs, so a token that fails to parse
				// still uses up its slot; for the tokens 1, x and 3 the array becomes [1, 0, 3].
				getLines()[i++] = Integer.parseInt(s);
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
		}
		
	}
	
	public void addHiddenAttribute(String att) {}

	public void addHiddenAttributes(Collection<String> atts) {}

	public String toString(){
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(" lines: " + StringUtil.fromArray(getLines(), ",") + " [total: " + total + ": on[" + ton + "] off[" + toff +"]]");
		return sb.toString();
	}

	public int[] getLines() {
		return lines;
	}
	
	public void setLines(int[] lines) {
		this.lines = lines;
	}
	
	@Override
	public void setOp(Op actionOp) throws AdvanNetLibException{
		if(actionOp instanceof GPOMultipleOp){
			GPOMultipleOp gpoop = (GPOMultipleOp) actionOp;
			setTotal(gpoop.getTotal());
			setTon(gpoop.getTon());
			setToff(gpoop.getToff());
			// Copies the op's array reference as is; the single line field is left unchanged.
			setLines(gpoop.getLines());
		}else{
			LogUtil.logWithFrequency(this.getClass().getName() + "WRONG_OP", 200 , log, "Invalid action op. Expected op for action: " + getType(), 3);
			throw new AdvanNetLibException(AdvanNetConstants.ERROR.INVALID_ACTION_OP_TYPE);
		}
	}

}
