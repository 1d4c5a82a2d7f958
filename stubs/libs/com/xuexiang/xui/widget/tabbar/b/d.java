// Stand-in for XUI's vertical tab title (com.xuexiang.xui.widget.tabbar.b, obfuscated d), which no registry serves: text, size and colours.
package com.xuexiang.xui.widget.tabbar.b;

public final class d {
    String content = "";
    int textSize = 14;
    int selectedColor = 0xFFC31A24;
    int normalColor = 0xFF333333;

    /** Builder. */
    public static class a_2 {
        private final d title = new d();

        public a_2 a(String content) {
            title.content = content;
            return this;
        }

        /** Text size in sp. */
        public a_2 a(int textSize) {
            title.textSize = textSize;
            return this;
        }

        public a_2 a(int selectedColor, int normalColor) {
            title.selectedColor = selectedColor;
            title.normalColor = normalColor;
            return this;
        }

        public d a() {
            return title;
        }
    }
}
