package com.netease.nimlib.b;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 关键词匹配
 */

public class b_2 {
    private int a;
    private List<d.a_2> b;

    /**
     * One matcher per operate (1 replace, 2 intercept, 3 block), over the keywords whose resolved
     * operate is that value.
     */
    public b_2(int operate, List<d.a_2> keywords) {
        this.a = operate;
        this.b = keywords;
    }

    /**
     * Returns null when no keyword occurs in the content. A keyword with match 2 is a regular
     * expression; any other match looks for the keyword as plain text. Replace (1) gives the
     * content with every hit of every keyword replaced by replaceChar; intercept (2) and block (3)
     * give their operate at the first hit, with the content unchanged.
     */
    public LocalAntiSpamResult a(String content, String replaceChar) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String text = content;
        boolean hit = false;
        for (d.a_2 keyword : b) {
            if (TextUtils.isEmpty(keyword.a())) {
                continue;
            }
            Matcher matcher;
            try {
                matcher = Pattern.compile(keyword.a(), keyword.b() == 2 ? 0 : Pattern.LITERAL).matcher(text);
            } catch (PatternSyntaxException e) {
                e.printStackTrace();
                continue;
            }
            if (!matcher.find()) {
                continue;
            }
            if (a != 1) {
                return new LocalAntiSpamResult(a, content);
            }
            hit = true;
            text = matcher.replaceAll(Matcher.quoteReplacement(replaceChar == null ? "" : replaceChar));
        }
        return hit ? new LocalAntiSpamResult(1, text) : null;
    }
}
