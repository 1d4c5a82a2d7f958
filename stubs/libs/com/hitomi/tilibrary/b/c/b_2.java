// Stand-in for Transferee's index indicator (com.hitomi.tilibrary), which no registry serves; the code writes it
// only under this obfuscated name. Given to the config, the viewer shows "n/total".
package com.hitomi.tilibrary.b.c;

public class b_2 {
}
