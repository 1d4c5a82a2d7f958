// Stand-in for CityPicker's hot city (com.xuexiang.citypicker.c, obfuscated b_2), which no registry serves.
package com.xuexiang.citypicker.c;

public class b_2 extends a_2 {
    public b_2(String name, String province, String code) {
        super(name, province, code);
    }
}
