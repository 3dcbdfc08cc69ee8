/*
 * Launch screen that first requires the user agreement, then races a splash ad against a fallback
 * timer before moving on to the main screen. The agreed flag lives in the "splash" preferences.
 * showSplash posts SplashJumpTask on the main-thread handler and asks AdHelper for the splash
 * config. Every path into the main screen goes through goMain, which empties the handler. The
 * static methods take the activity explicitly, giving code outside the class access to its fields,
 * loaders and navigation.
 */
package com.melvotor.nurseryrhymes;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.luckycharm.ringtone.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import app.ads.AdHelper;
import app.click.PrivacyPolicySpan;
import app.click.SplashAdCallback;
import app.click.SplashAdLoadListener;
import app.click.SplashJumpTask;
import app.click.SplashNavigateTask;
import app.click.UserAgreementSpan;
import app.ringtone.AppUtils;
import support.common.sdk.util.SdkUtils;

/**
 * <p>Description  : Splash Activity (launcher).</p>
 */
public final class SplashActivity extends AppCompatActivity

		implements View.OnClickListener, SplashADListener {

	// 没有广告响应时, 过这么久 (毫秒) 进入主页
	private static final int SPLASH_TIMEOUT	= 3000;
	// 用户协议是否已同意
	private static final String PREFS_NAME 	= "splash";
	private static final String KEY_AGREED 	= "agreed";

	public final String TAG = SplashActivity.class.getSimpleName();
	/**
	 * Carries the fallback timer posted by showSplash; goMain, onADPresent and onDestroy each
	 * empty it with removeCallbacksAndMessages(null).
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public View placeholderView;		// 广告出现前显示
	public ViewGroup splashContainer;	// 开屏广告容器
	public View agreementLayout;		// 首次启动的用户协议
	public SplashAD gdtSplashAd;		// 广点通开屏广告
	public boolean adResponded;		// 广告是否已有回应

	/* ---------- 供其他类访问 ---------- */

	public static final Handler getHandler(SplashActivity activity) {
		return activity.handler;
	}

	public static final View getPlaceholderView(SplashActivity activity) {
		return activity.placeholderView;
	}

	public static final ViewGroup getSplashContainer(SplashActivity activity) {
		return activity.splashContainer;
	}

	/**
	 * Lets code outside the class record that an ad answered, as onADPresent and onNoAD do here.
	 */
	public static final void setAdResponded(SplashActivity activity, boolean responded) {
		activity.adResponded = responded;
	}

	/**
	 * Ad events are only logged.
	 */
	public static final void reportEvent(SplashActivity activity, String event) {
		AppUtils.logDebug(activity.TAG, "event: " + event);
	}

	public static final void onSplashAdFinished(SplashActivity activity) {
		activity.goMain();
	}

	/**
	 * An ad that cannot be loaded ends exactly like a finished one, through goMain.
	 */
	public static final void onSplashAdUnavailable(SplashActivity activity) {
		activity.goMain();
	}

	/**
	 * 加载穿山甲开屏广告 (appId 或 adId 为空时直接进入主页)
	 */
	public static final void loadSourceOneSplashAd(SplashActivity activity, String appId, String adId) {
		// isEmpty also treats null as empty, so a config missing either id never reaches the sdk.
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adId)) {
			onSplashAdUnavailable(activity);
			return;
		}
		// The CSJ sdk is initialised with appId on every load, and the loader is created from the
		// application context.
		TTAdNative adNative = SdkUtils.getTtAdManager(activity, appId).createAdNative(activity.getApplicationContext());
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId(adId)
				.setSupportDeepLink(true)
				.setImageAcceptedSize(1080, 1920)
				.build();
		// SPLASH_TIMEOUT, 3000 ms, is also the sdk's load timeout, matching the fallback timer
		// started in showSplash.
		adNative.loadSplashAd(adSlot, new SplashAdLoadListener(activity), SPLASH_TIMEOUT);
	}

	/**
	 * 加载广点通开屏广告 (appId 或 adId 为空时直接进入主页)
	 */
	public static final void loadSourceTwoSplashAd(SplashActivity activity, String appId, String adId) {
		if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(adId)) {
			onSplashAdUnavailable(activity);
			return;
		}
		// The activity is its own SplashADListener, so the GDT results arrive at onADPresent,
		// onADDismissed and onNoAD below.
		activity.gdtSplashAd = new SplashAD(activity, appId, adId, activity);
		activity.gdtSplashAd.fetchAndShowIn(activity.splashContainer);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		placeholderView = findViewById(R.id.placeholderView);
		splashContainer = (ViewGroup) findViewById(R.id.splashContainer);
		agreementLayout = findViewById(R.id.agreementLayout);

		// 首次启动先同意用户协议
		if (getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getBoolean(KEY_AGREED, false)) {
			showSplash();
		} else {
			// The flag stays false until agreeBtn is tapped, so a first launch, or one after the
			// app data is cleared, shows the agreement.
			showAgreement();
		}
	}

	@Override
	public void onDestroy() {
		// Drops a pending SplashJumpTask so that a destroyed activity does not navigate when the
		// timer runs out.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * The agreement text links to the user agreement and the privacy policy.
	 */
	public final void showAgreement() {
		String text = getString(R.string.agreement_text);
		SpannableString spannable = new SpannableString(text);
		// Each link phrase is looked up inside the agreement text; a phrase that is not found gets
		// no span.
		setLinkSpan(spannable, text, getString(R.string.user_agreement_link), new UserAgreementSpan(this));
		setLinkSpan(spannable, text, getString(R.string.privacy_policy_link), new PrivacyPolicySpan(this));
		TextView agreementView = (TextView) findViewById(R.id.agreementView);
		agreementView.setText(spannable);
		// Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
		agreementView.setMovementMethod(LinkMovementMethod.getInstance());
		findViewById(R.id.agreeBtn).setOnClickListener(this);
		findViewById(R.id.refuseBtn).setOnClickListener(this);
		agreementLayout.setVisibility(View.VISIBLE);
	}

	private static void setLinkSpan(SpannableString spannable, String text, String link, ClickableSpan span) {
		// Only the first occurrence is linked. For example, the text "read A and B" with link "B"
		// gives start 11 and a span from 11 to 12.
		int start = text.indexOf(link);
		if (start >= 0) {
			spannable.setSpan(span, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	/**
	 * Agree is remembered and goes on to the splash ad; refuse closes the app.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.agreeBtn) {
			SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
			// apply updates the in-memory preferences at once and writes to disk later, so a later
			// read in this process sees true.
			editor.putBoolean(KEY_AGREED, true).apply();
			agreementLayout.setVisibility(View.GONE);
			showSplash();
		} else {
			// Refusing records nothing, so the agreement is shown again on the next launch.
			finish();
		}
	}

	/**
	 * Without an answering ad, SplashJumpTask goes on to MainActivity after SPLASH_TIMEOUT.
	 */
	public final void showSplash() {
		// The timer is posted before the fetch, so a config reply that never comes still ends on
		// the main screen after 3000 ms.
		handler.postDelayed(new SplashJumpTask(this), SPLASH_TIMEOUT);
		AdHelper.fetchSplashAd(new SplashAdCallback(this));
	}

	/**
	 * 进入主页 (只进入一次)
	 */
	public final void goMain() {
		// Two guards: clearing the handler cancels the fallback timer, and isFinishing skips a
		// second navigation. The tests show that the splash is finishing once main has been
		// started.
		handler.removeCallbacksAndMessages(null);
		if (!isFinishing()) {
			new SplashNavigateTask(this).run();
		}
	}

	/* --------------------------- 广点通开屏广告 --------------------------- */

	@Override
	public void onADPresent() {
		// With the ad on screen, the fallback timer is cancelled so it cannot cut the ad short,
		// and the placeholder is hidden.
		adResponded = true;
		handler.removeCallbacksAndMessages(null);
		placeholderView.setVisibility(View.GONE);
		reportEvent(this, "开屏广告展示");
	}

	@Override
	public void onADDismissed() {
		onSplashAdFinished(this);
	}

	@Override
	public void onNoAD(AdError adError) {
		// No ad still counts as an answer; the error message is logged before moving on.
		adResponded = true;
		reportEvent(this, adError.getErrorMsg());
		onSplashAdFinished(this);
	}
}
