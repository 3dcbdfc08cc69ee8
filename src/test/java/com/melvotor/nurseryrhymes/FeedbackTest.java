/*
 * Drives the feedback screen through the path a user takes: the main screen's settings button,
 * then the settings' feedback row, each step handed on by next(), which builds the activity from
 * the intent the previous screen started. The setting field keeps the settings screen so the first
 * test can also close it after the feedback screen. The second test checks the empty-send toast,
 * that tapping the edit area focuses the field and raises the soft keyboard, that the counter
 * tracks the character count out of 999, and the success toast.
 */
package com.melvotor.nurseryrhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.luckycharm.ringtone.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTestBase {
    /**
     * Set only by openFeedback, so it is read only after that call.
     */
    private SettingActivity setting;

    /** The main screen's settings button, then the settings' feedback row. */
    private OpinionActivity openFeedback() {
        MainActivity main = startMain();
        main.findViewById(R.id.setting).performClick();
        setting = next(main, SettingActivity.class);
        setting.findViewById(R.id.feedbackView).performClick();
        return next(setting, OpinionActivity.class);
    }

    @Test
    public void settingsFeedbackRowOpensFeedbackAndBackCloses() {
        OpinionActivity opinion = openFeedback();
        assertTrue(texts(opinion).contains("意见反馈"));
        opinion.findViewById(R.id.backBtn).performClick();
        assertTrue(opinion.isFinishing());
        setting.findViewById(R.id.backBtn).performClick();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void counterFollowsTheTextAndOnlyRealTextIsSent() {
        OpinionActivity opinion = openFeedback();
        EditText edit = opinion.findViewById(R.id.editView);
        TextView count = opinion.findViewById(R.id.countView);
        // Sent before anything is typed, so the error toast comes from the empty field.
        opinion.findViewById(R.id.sendBtn).performClick();
        assertEquals("请输入正确的反馈内容", ShadowToast.getTextOfLatestToast());

        opinion.findViewById(R.id.editLayout).performClick();
        assertTrue(edit.hasFocus());
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // The two characters give 2/999, and appending three more gives 5/999, so the counter
        // counts characters rather than words or bytes.
        edit.append("铃声");
        assertEquals("2/999", count.getText().toString());
        edit.append("太少了");
        assertEquals("5/999", count.getText().toString());
        // Clearing must bring the counter back to 0, so it follows removal as well as appends.
        edit.getText().clear();
        assertEquals("0/999", count.getText().toString());

        // Typed again after the clear, so the send below carries five real characters and must be
        // accepted.
        edit.append("铃声太少了");
        opinion.findViewById(R.id.sendBtn).performClick();
        assertEquals("发送成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // sending only thanks the user: the text and the screen stay
        assertEquals("铃声太少了", edit.getText().toString());
        assertFalse(opinion.isFinishing());
    }
}
