// Stand-in for liys doubleclick (com.liys.doubleclicklibrary), which no registry serves; the code writes it only
// under obfuscated names: b_2.a(Application) installs the app-wide guard against double clicks. Plain stand-in:
// no guard is installed, clicks reach their listeners as they come.
package com.liys.doubleclicklibrary.b;

import android.app.Application;

public class b_2 {
    public static void a(Application application) {
    }
}
