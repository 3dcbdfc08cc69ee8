/*
 * Clickable text span on the splash screen. It opens UserPrivacyActivity with false and draws
 * without an underline. PrivacyPolicySpan does the same with true.
 */
package app.click;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melvotor.nurseryrhymes.SplashActivity;
import com.melvotor.nurseryrhymes.UserPrivacyActivity;

public class UserAgreementSpan extends ClickableSpan {
    public final SplashActivity activity;

    public UserAgreementSpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // false is the only difference from PrivacyPolicySpan's click.
        UserPrivacyActivity.Companion.start(this.activity, false);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Runs after super's default link styling, so only the underline is removed.
        textPaint.setUnderlineText(false);
    }
}
