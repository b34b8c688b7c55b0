/*
 * Describes device firmware as a code string plus integer major version and revision, kept
 * alongside GenericVersionSupport's inherited string version fields. Values come from a
 * DeviceSpec, from configuration in onInit, from the protected setters, or from an XML map, where
 * the superclass handles the inherited fields and only the code is added here. Ordering compares
 * version first, then revision, as integers.
 */
package com.welmevio.spec.model;

import com.welmevio.spec.device.DeviceSpec;
import com.welmevio.util.DependenceUtil;

import java.util.Date;
import java.util.Map;

import net.ihg.serializable.InvalidFormatException;
import net.ihg.util.ConfigurationHelper;
import net.ihg.util.GenericVersionSupport;
import net.ihg.util.xmap.XMLMarshallableUtil;

public class FirmwareInfo extends GenericVersionSupport
{
	private String welmevioCode;
	private int firmwareVersion;
	private int firmwareRevision;

	public FirmwareInfo()
	{

	}
	
	/**
	 * Major and minor parts are parsed as decimal integers, so a non-numeric part throws
	 * NumberFormatException.
	 */
	public FirmwareInfo(DeviceSpec spec)
	{
		welmevioCode=spec.getCode().getCompleteCode();
		firmwareVersion=Integer.parseInt(spec.getFirmware().getVersionMajor());
		firmwareRevision=Integer.parseInt(spec.getFirmware().getVersionMinor());
		
	}

	/**
	 * Only welmevioCode comes from configuration here, after the superclass initialisation.
	 */
	public void onInit()
	{
		super.onInit();
		ConfigurationHelper ch= this.getConfigurationHelper();
		welmevioCode=ch.getString("welmevioCode");

	}
	
	/**
	 * Keeps the inherited string and the int in step; a non-numeric string throws
	 * NumberFormatException.
	 */
	protected void setVersion(String v)
	{
		version=v;
		firmwareVersion=Integer.parseInt(version);
	}
	
	/**
	 * Relies on version already being set, since the parts are re-parsed from version + "." + r;
	 * e.g. version "3" and r "7" parse "3.7".
	 */
	protected void setRevision(String r)
	{
		minorRevision=r;
		parseVersionParts(version+"."+r);
		firmwareRevision=Integer.parseInt(r);
	}
	
	protected void setDate(Date d)
	{
		date=d;
	}

	public String getWelmevioCode(){return welmevioCode;}
	public void setWelmevioCode(String s){welmevioCode=s;}

	public void setFirmwareRevision(int v){firmwareRevision=v;}
	public int getFirmwareRevision(){return firmwareRevision;}

	public void setFirmwareVersion(int v){firmwareVersion=v;}
	public int getFirmwareVersion(){return firmwareVersion;}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer("");
		sb.append("Welmevio code: "+welmevioCode+" firmware: "+firmwareVersion+"."+firmwareRevision);
		return sb.toString();
	}

    
    /**
     * Built from the int revision, not the inherited string, so a revision set as "07" reads back
     * as "7".
     */
    public String getMinorRevision()
    {
		return ""+getFirmwareRevision();
    }
    
	/**
	 * Null or a non-FirmwareInfo ranks below this; e.g. 2.5 against 2.9 gives 0 for versions, then
	 * -4.
	 */
	public int compareTo(Object obj)
	{
		if(obj==null || (obj instanceof FirmwareInfo)==false)
			return 1;
	
		FirmwareInfo o = (FirmwareInfo)obj;
		int i=firmwareVersion-o.getFirmwareVersion();

		if(i!=0) return i;
		
		return firmwareRevision-o.getFirmwareRevision();
	}
	
	public String getId()
	{
		return DependenceUtil.getUniqueId(this);
	}
	
	@Override
	public Map toXMap() 
	{
		Map m=super.toXMap();
		XMLMarshallableUtil.setString(m, "welmevioCode", getWelmevioCode());
		return m;
	}
	@Override
	public void fromXMap(Map m) throws InvalidFormatException 
	{
		super.fromXMap(m);
		setWelmevioCode(XMLMarshallableUtil.getString(m, "welmevioCode"));
	}
	
}
