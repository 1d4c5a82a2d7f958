/*
 * Writes a three-rule thesaurus to a temporary JSON file and loads it through c_2.a(File) before
 * each test. Each test then passes texts to c_2.a(String, String) and asserts on the returned
 * operator code and content together. The rules cover masking a key, intercepting, blocking,
 * passing, and the difference between plain keys and keys marked with "match":2.
 */
package com.seltavo.yuanwuyou.messages;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.b.c_2;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.seltavo.yuanwuyou.support.PendingWork;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The local anti-spam check: c_2 loads a thesaurus file and checks texts against its rules. */
@RunWith(RobolectricTestRunner.class)
public class AntiSpamTest {
    /** Ends each test with its work done, its timers cancelled and its windows closed: none of it reaches the next test. */
    @Rule
    public final PendingWork pendingWork = new PendingWork();

    /**
     * TemporaryFolder gives each test a new folder and removes it after the test, so the thesaurus
     * file never outlives its test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loadThesaurus() throws Exception {
        File file = folder.newFile("thesaurus.json");
        // The four backslashes in the Java literal become two in the file and one after JSON
        // parsing, which leaves the key x\d+. Only that key sets "match":2, overriding its rule's
        // "match":1.
        Files.write(file.toPath(), ("{\"thesaurus\":[\n"
                + "{\"name\":\"replace\",\"operate\":1,\"match\":1,\"keys\":[{\"key\":\"坏话\"},{\"key\":\"a.c\"},{\"key\":\"x\\\\d+\",\"match\":2}]},\n"
                + "{\"name\":\"intercept\",\"operate\":2,\"keys\":[{\"key\":\"广告\"}]},\n"
                + "{\"name\":\"block\",\"operate\":3,\"keys\":[{\"key\":\"违禁\"}]}]}").getBytes(StandardCharsets.UTF_8));
        c_2.a(file);
    }

    private static String check(String text) {
        // "**" is what each matched key is replaced with in the returned content.
        LocalAntiSpamResult result = c_2.a(text, "**");
        // Joining the operator and the content lets one assertion check both.
        return result.getOperator() + " " + result.getContent();
    }

    @Test
    public void textIsReplacedInterceptedBlockedOrPassed() {
        assertEquals("1 说**了", check("说坏话了"));
        assertEquals("2 看广告", check("看广告"));
        assertEquals("3 有违禁品", check("有违禁品"));
        assertEquals("0 你好", check("你好"));
    }

    @Test
    public void onlyMatch2KeysAreRegularExpressions() {
        assertEquals("0 abc", check("abc"));
        // Traced: "a.c" did not match "abc" above because it is taken literally, but it matches
        // itself here. x42 matches x\d+, so both parts are masked and the result is 要** **.
        assertEquals("1 要** **", check("要a.c x42"));
    }
}
