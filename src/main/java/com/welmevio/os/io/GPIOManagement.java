package com.welmevio.os.io;

import java.util.*;
import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public interface GPIOManagement {
}
