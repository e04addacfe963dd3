/*
 * Tests NoticeHelper under Robolectric: its Base64 decoding of unpadded multibyte text and its
 * rejection of malformed input, plus the toast that showNotice raises only from its third call,
 * whose text depends on the default locale's country.
 */
package com.app.core.util.notice;

import static org.junit.Assert.*;

import android.content.Context;
import android.widget.Toast;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticeHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured at construction so restoreLocale can undo the process-wide change that textFor
     * makes.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void decodesUnpaddedNonAsciiText() {
        String text = "Привет, мир";
        // Dropping padding and using Cyrillic checks that decodeBase64 accepts unpadded input and
        // rebuilds multibyte UTF-8.
        String encoded = Base64.getEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        assertEquals(text, NoticeHelper.decodeBase64(encoded));
    }

    @Test(expected = IllegalArgumentException.class)
    public void truncatedInputThrows() {
        NoticeHelper.decodeBase64("aGk=x");
    }

    @Test
    public void toastShowsLongFromTheThirdCallOn() {
        NoticeHelper.showNotice(context);
        NoticeHelper.showNotice(context);
        // Two calls show no toast; the third and fourth each show one, so the count is 2.
        assertEquals(0, ShadowToast.shownToastCount());
        NoticeHelper.showNotice(context);
        NoticeHelper.showNotice(context);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // Four calls leave exactly two entries in the preferences file named check.
        assertEquals(2, context.getSharedPreferences("check", Context.MODE_PRIVATE).getAll().size());
    }

    @Test
    public void ruAndUaShareATextThatOtherRegionsDoNot() {
        // Compared with equals() so that a failure prints neither text.
        String ru = textFor("RU");
        assertTrue(ru.equals(textFor("UA")));
        assertFalse(ru.equals(textFor("US")));
    }

    private String textFor(String country) {
        Locale.setDefault(new Locale("", country));
        // Three calls reach the first call that shows a toast, so a latest toast text always
        // exists.
        for (int i = 0; i < 3; i++) NoticeHelper.showNotice(context);
        return ShadowToast.getTextOfLatestToast();
    }
}
