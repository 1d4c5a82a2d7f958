// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner), which no registry serves: gives the page layout and makes
// a holder for an inflated page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    int getLayoutId();

    Holder createHolder(View itemView);
}
