package com.welmevio.spec.device;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class TriggerException extends Exception {
}
