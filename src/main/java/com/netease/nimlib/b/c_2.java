/*
 * Loads a keyword thesaurus from a JSON file into a shared static list of matchers, and checks
 * text against those matchers. a(File) resets the latch and the list, reads the file, and hands
 * the text to a(String). That method builds a d rule for each entry of the "thesaurus" array,
 * which sorts its keywords into three lists by operate code. It then adds one b_2 matcher for each
 * distinct rule operate code, in the order the codes first appear. a(String, String) may wait
 * briefly for a load to finish, then returns the result of the first matcher that hits.
 */
package com.netease.nimlib.b;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地反垃圾模块
 */

public class c_2 {
    /**
     * The copy-on-write list lets the checking loop iterate while a load clears it and adds to it.
     */
    private static List<b_2> a = new CopyOnWriteArrayList<b_2>();
    /**
     * Becomes true after the first complete parse and is never reset, so later checks skip the
     * wait even while a reload is running.
     */
    private static boolean d = false;
    /**
     * A new latch is made for each load and counted down only when parsing reaches its end.
     */
    private static CountDownLatch c;
    /**
     * Start time of the current load, used only in the timing log.
     */
    private static long b;

    public static LocalAntiSpamResult a(String content, String replaceChar) {
        // The wait is capped at 100 ms, after which checking goes ahead with whatever matchers
        // exist, possibly none. If a load returned early without counting down, every call waits
        // the full 100 ms until d is true.
        if (!d && c != null) {
            try {
                c.await(100, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // The first non-null result wins, so the matcher for the operate code that appears first
        // in the thesaurus takes priority.
        for (b_2 matcher : a) {
            LocalAntiSpamResult result = matcher.a(content, replaceChar);
            if (result != null) {
                return result;
            }
        }
        // Code 0 with the unchanged content means no matcher hit.
        return new LocalAntiSpamResult(0, content);
    }

    public static void a(File file) {
        // Until parsing ends, checks see an empty matcher list, because it is cleared here and
        // only filled at the end.
        c = new CountDownLatch(1);
        a.clear();
        b = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();
        FileReader fr = null;
        try {
            fr = new FileReader(file);
            BufferedReader br = new BufferedReader(fr);
            String line = null;
            // Lines are joined with no separator between them.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String thesaurus = sb.toString();
        // An empty or unreadable file returns here with no matchers and leaves the latch
        // uncounted.
        if (TextUtils.isEmpty(thesaurus)) {
            return;
        }
        a(thesaurus);
    }

    private static void a(String thesaurus) {
        try {
            JSONObject json = new JSONObject(thesaurus);
            JSONArray thesaurusJson = json.optJSONArray("thesaurus");
            if (thesaurusJson == null) {
                return;
            }
            ArrayList<d.a_2> replaceKeywords = new ArrayList<d.a_2>();
            ArrayList<d.a_2> intercepteKeywords = new ArrayList<d.a_2>();
            ArrayList<d.a_2> blockKeywords = new ArrayList<d.a_2>();
            List<Integer> operateList = new ArrayList<Integer>();
            for (int i = 0; i < thesaurusJson.length(); i++) {
                JSONObject thesaurusobj = thesaurusJson.optJSONObject(i);
                if (thesaurusobj == null) {
                    continue;
                }
                d rule = new d(thesaurusobj, replaceKeywords, intercepteKeywords, blockKeywords);
                if (!operateList.contains(rule.a())) {
                    operateList.add(rule.a());
                }
            }
            List<b_2> matchers = new ArrayList<b_2>();
            // Only codes 1 to 3 make matchers. For example, rules with operate 1, 3, 1 give
            // matchers [1, 3]. Any keywords sorted into the code-2 list are then dropped.
            for (int operate : operateList) {
                if (operate == 1) {
                    matchers.add(new b_2(operate, replaceKeywords));
                } else if (operate == 2) {
                    matchers.add(new b_2(operate, intercepteKeywords));
                } else if (operate == 3) {
                    matchers.add(new b_2(operate, blockKeywords));
                }
            }
            a.addAll(matchers);
            // The latch is released before the flag is set, so waiters wake once the matchers are
            // in place.
            c.countDown();
            d = true;
            com.netease.nimlib.k.b.b.a_2.B("load thesaurus cost time = " + (System.currentTimeMillis() - b));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
