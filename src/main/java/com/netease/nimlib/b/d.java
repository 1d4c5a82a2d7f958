/*
 * Parses one thesaurus rule from JSON and sorts its keywords into three lists that the caller
 * supplies, one each for operate codes 1, 2 and 3. The nested keyword type fills any unset value
 * from the rule's own match, operate and config.
 */
package com.netease.nimlib.b;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 规则
 */

public class d {
    private String a;
    private int c;
    private int b;
    private String d;

    /**
     * The opt reads turn missing fields into "" or 0. A missing "keys" array makes getJSONArray
     * throw, and that exception is caught, so the rule keeps its fields and adds no keywords.
     */
    public d(JSONObject rule, List<a_2> replaceKeywords,
                        List<a_2> intercepteKeywords, List<a_2> blockKeywords) {
        try {
            this.a = rule.optString("name");
            this.c = rule.optInt("operate");
            this.b = rule.optInt("match");
            this.d = rule.optString("config");
            JSONArray ruleKeywordsJson = rule.getJSONArray("keys");
            if (ruleKeywordsJson == null) {
                return;
            }
            for (int i = 0; i < ruleKeywordsJson.length(); i++) {
                JSONObject keywordJson = ruleKeywordsJson.optJSONObject(i);
                if (keywordJson == null) {
                    continue;
                }
                // The rule's values are passed in as defaults for the keyword.
                a_2 keyword = new a_2(keywordJson, b, c, d);
                // Sorting uses the keyword's resolved operate, not the rule's. A keyword with
                // operate 3 under a rule with operate 1 goes to the block list. Any other code is
                // dropped.
                switch (keyword.c()) {
                    case 1:
                        replaceKeywords.add(keyword);
                        break;
                    case 2:
                        intercepteKeywords.add(keyword);
                        break;
                    case 3:
                        blockKeywords.add(keyword);
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The rule-level operate code, which c_2 uses to decide which keyword lists become matchers.
     */
    public int a() {
        return c;
    }

    static class a_2 {
        private String a;
        private int b = 0;
        private int c = 0;
        private String d = "";

        public a_2(JSONObject keyword, int match, int operate, String config) {
            try {
                // With no "key", this throws before any other field is set, so c stays 0 and the
                // rule drops the keyword.
                this.a = keyword.getString("key");
                this.b = keyword.optInt("match");
                this.c = keyword.optInt("operate");
                this.d = keyword.optString("config");
                // 0 or empty means unset. For example, a keyword with match 0 under a rule with
                // match 2 resolves to 2.
                this.b = this.b == 0 ? match : this.b;
                this.c = this.c == 0 ? operate : this.c;
                this.d = TextUtils.isEmpty(this.d) ? config : this.d;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String a() {
            return a;
        }

        public int b() {
            return b;
        }

        public int c() {
            return c;
        }
    }

}
