// Stand-in for Baidu location's location listener base (com.baidu.location), which no registry serves; the code
// writes it only under this obfuscated name and subclasses it without overriding anything. Plain stand-in: no
// location service ever reports to it.
package com.baidu.location;

public class c_2 {
}
