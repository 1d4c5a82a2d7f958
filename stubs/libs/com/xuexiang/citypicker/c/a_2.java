// Stand-in for CityPicker's city (com.xuexiang.citypicker.c, obfuscated a_2), which no registry serves.
package com.xuexiang.citypicker.c;

public class a_2 {
    private final String name;
    private final String province;
    private final String code;

    public a_2(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    /** Province. */
    public String a() {
        return province;
    }

    /** City name. */
    public String b() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
