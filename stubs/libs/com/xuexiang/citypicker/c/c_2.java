// Stand-in for CityPicker's located city (com.xuexiang.citypicker.c, obfuscated c_2), which no registry serves.
package com.xuexiang.citypicker.c;

public class c_2 extends a_2 {
    public c_2(String name, String province, String code) {
        super(name, province, code);
    }
}
