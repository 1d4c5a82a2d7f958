// Stand-in for CityPicker's pick listener (com.xuexiang.citypicker.adapter, obfuscated c_2), which no registry serves.
package com.xuexiang.citypicker.adapter;

import com.xuexiang.citypicker.c.a_2;

public interface c_2 {
    /** A city was chosen; position is its row in the picker's list. */
    void a(int position, a_2 data);

    /** The picker needs the current city; answer through adapter.a(city, state). */
    void a(b_2 adapter);

    void onCancel();
}
