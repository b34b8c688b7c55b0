package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class Constants {
    public enum TRUE_FALSE_MAYBE {
        TRUE, FALSE, MAYBE;
    }
    public enum UNIT {
        LUMEN, PERCENTAGE, DEGREE_CELSIUS, WATT, VOLT, CUSTOM, CENTIMETER;
    }
}
