package com.welmevio.util;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public class DataSet {
}
