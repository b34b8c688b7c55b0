package com.welmevio.spec.epc;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class EncodingException extends Exception {
}
