// Stand-in for Transferee's configuration (com.hitomi.tilibrary), which no registry serves; the code writes it
// only under obfuscated names: g.z() = a new builder, h(int) = the start index, a_2 = the builder.
package com.hitomi.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class g {
    List<String> images = new ArrayList<>();
    int nowIndex;
    ImageLoader loader;
    Object indexIndicator;
    Transferee.a_2 longClickListener;

    public static a_2 z() {
        return new a_2();
    }

    public void h(int index) {
        nowIndex = index;
    }

    public static class a_2 {
        private final g config = new g();

        /** The images to show. */
        public a_2 a(List<String> images) {
            config.images = images != null ? images : new ArrayList<String>();
            return this;
        }

        /** Start index. */
        public a_2 a(int index) {
            config.nowIndex = index;
            return this;
        }

        public a_2 a(ImageLoader loader) {
            config.loader = loader;
            return this;
        }

        /** Shows "n/total" above the images. */
        public a_2 a(com.hitomi.tilibrary.b.c.b_2 indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        // Progress indicators: the stand-in's images appear when loaded, without a progress display.
        public a_2 a(com.hitomi.tilibrary.b.d.a_2 indicator) { return this; }
        public a_2 a(com.hitomi.tilibrary.b.d.b_2 indicator) { return this; }

        /** Whether only the shown image is loaded; the stand-in loads pages as the pager asks. */
        public a_2 a(boolean justLoadHitImage) { return this; }

        public a_2 a(Transferee.a_2 listener) {
            config.longClickListener = listener;
            return this;
        }

        /** The configuration, for images shown as thumbnails in the list (the stand-in opens without an animation from them). */
        public g a(RecyclerView thumbnails, int imageId) {
            return config;
        }

        public g a() {
            return config;
        }
    }
}
