/*
 * Clickable text span on the splash screen. It opens UserPrivacyActivity with true and draws
 * without an underline. UserAgreementSpan does the same with false.
 */
package app.click;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melvotor.nurseryrhymes.SplashActivity;
import com.melvotor.nurseryrhymes.UserPrivacyActivity;

public class PrivacyPolicySpan extends ClickableSpan {
    public final SplashActivity activity;

    public PrivacyPolicySpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserPrivacyActivity.Companion.start(this.activity, true);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // super sets the default link styling first, and this then turns off only the underline,
        // so the order matters.
        textPaint.setUnderlineText(false);
    }
}
