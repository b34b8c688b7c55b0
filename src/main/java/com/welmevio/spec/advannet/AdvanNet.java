package com.welmevio.spec.advannet;

import net.ihg.util.Application;

/**
 * AdvanNet application
 * 
 *
 */
public class AdvanNet extends Application {

}
