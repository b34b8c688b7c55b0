package com.welmevio.spec.conf;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class ConfigurationException extends Exception {
}
