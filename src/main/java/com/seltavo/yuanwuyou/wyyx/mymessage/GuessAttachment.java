/*
 * Message attachment of type 1 that carries one of the three Guess values. The no-argument
 * constructor picks a random guess, packData writes its number, and parseData replaces it with the
 * guess read back.
 */
package com.seltavo.yuanwuyou.wyyx.mymessage;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Type 1: a rock-paper-scissors guess. A new attachment picks one at random; the data holds the
 * guess's number under "value".
 */
public class GuessAttachment extends CustomAttachment {

    public enum Guess {
        Shitou(1, "石头"),
        Jiandao(2, "剪刀"),
        Bu(3, "布");

        private final int value;
        private final String desc;

        Guess(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        /** An unknown number gives null. */
        static Guess enumOfValue(int value) {
            for (Guess guess : values()) {
                if (guess.value == value) {
                    return guess;
                }
            }
            return null;
        }
    }

    private Guess value;

    public GuessAttachment() {
        // Passes attachment type 1 to the superclass.
        super(1);
        // Each of the three constants is equally likely.
        value = Guess.values()[new Random().nextInt(Guess.values().length)];
    }

    public Guess getValue() {
        return value;
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("value", value.getValue());
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A number that matches no constant leaves value null.
        value = Guess.enumOfValue(data.getIntValue("value"));
    }
}
