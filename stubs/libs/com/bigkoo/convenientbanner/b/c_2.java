// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which no registry serves. Obfuscated name kept (the code
// only names it so): the page change listener; a(recyclerView, newState) when scrolling starts or
// stops, a(recyclerView, dx, dy) while it scrolls, onPageSelected(index) when another page shows.
package com.bigkoo.convenientbanner.b;

import androidx.recyclerview.widget.RecyclerView;

public interface c_2 {
    void a(RecyclerView recyclerView, int newState);

    void a(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
