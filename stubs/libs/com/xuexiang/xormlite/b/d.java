// Stand-in for XOrmlite's database hook interface (com.xuexiang.xormlite.b, obfuscated d), which no registry serves. The app
// only passes it around (always null), so it declares nothing.
package com.xuexiang.xormlite.b;

public interface d {
}
