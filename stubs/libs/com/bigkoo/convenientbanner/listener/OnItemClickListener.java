// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which no registry serves: called with the position of the
// clicked page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
