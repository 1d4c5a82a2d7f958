// Stand-in for a Transferee progress indicator (com.hitomi.tilibrary), which no registry serves; the code writes
// it only under this obfuscated name. The stand-in viewer shows no progress, so this is a plain marker.
package com.hitomi.tilibrary.b.d;

public class b_2 {
}
