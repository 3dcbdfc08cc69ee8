/*
 * Hosts the three-tab main screen, a mini player bar and a reward video ad flow that can use
 * either of two ad SDKs. onCreate reconnects the media browser when needed and requests storage,
 * phone and location permissions, handing the saved state to PermissionResultCallback. initViews,
 * which other classes reach through accessInitViews, builds or restores the fragments and wires
 * the tabs, pager, player listener, progress timer and buttons. It then registers this screen with
 * AdDialog and RingtonePicker and calls checkAndLoadAd. rewardState (0 idle, 1 RewardVideoAD, 2
 * TTAdNative) chooses the branch in checkAndLoadAd, showRewardAd and isAdReady. After a failed
 * show, or when a RewardVideoAD closes, RingtonePicker.pendingAction is run.
 */
package com.melvotor.nurseryrhymes;

import android.Manifest;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.melvotor.nurseryrhymes.home.HomeProfileFragment;
import com.luckycharm.ringtone.R;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Options;
import com.yanzhenjie.permission.runtime.Runtime;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import com.lzx.starrysky.manager.MediaBrowserHelper;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.model.SongInfo;
import com.lzx.starrysky.utils.PlayTimerTask;
import app.click.MainPageChangeListener;
import app.click.MainPagerListener;
import app.click.MainPlayerListener;
import app.click.MainRewardAdCallback;
import app.click.MainPlayPauseClickListener;
import app.click.ProgressUpdater;
import app.click.RewardVideoLoadListener;
import app.ads.AdDialog;
import app.ads.AdHelper;
import modules.ringtone.app.entity.TabEntity;
import app.classified.loader.ClassifiedListHolder;
import app.classified.loader.RecommendFragment;
import app.ringtone.AppUtils;
import app.ringtone.RingtonePicker;
import app.ringtone.ToastHelper;
import support.common.sdk.util.SdkUtils;
import unnamed.MainClickListener;
import unnamed.PermissionResultCallback;

/**
 * <p>Description  : MainActivity.</p>
 */
public final class MainActivity extends AppCompatActivity

		implements RewardVideoADListener {

	// 广告状态 - 使用广点通广告
	private static final int GDT_AD_STATE 		= 1;
	// 广告状态 - 使用 穿山甲sdk 广告 .
	private static final int CSJ_AD_STATE 		= 2;

	// ---------- 定义ui ----------
	public final String[] tabTitles 			= new String[]{"主页", "分类", "我的"};
	/**
	 * Indexed in step with tabTitles: initViews reads index i of all three arrays, so they must
	 * keep the same length and order.
	 */
	public final int[] tabIconUnselected 		= new int[]{ 	R.drawable.tab_speech_unselect,
																R.drawable.tab_contact_unselect,
																R.drawable.tab_home_unselect };
	public final int[] tabIconSelected 		= new int[]{ 	R.drawable.tab_speech_select,
																R.drawable.tab_contact_select,
																R.drawable.tab_home_select };
	/**
	 * Filled by initViews from the three arrays above and given to the tab layout.
	 */
	public final ArrayList<CustomTabEntity> tabEntities 	= new ArrayList<>();
	/**
	 * Pager order is recommend, classified, home. The field stays null until initViews runs, and
	 * onSaveInstanceState and MainPagerAdapter both depend on it.
	 */
	public ArrayList<Fragment> fragments;		// Fragments
	public Fragment recommendFragment;
	public Fragment classifiedFragment;
	public Fragment homeFragment;
	/**
	 * Maps a boxed view id to the view found for it; created lazily by findCachedViewById.
	 */
	public HashMap viewCache;					// view 缓存

	// ---------- 定义 timer task ----------
	public PlayTimerTask timerTask;

	// ---------- 定义广告 ----------
	public int rewardState ;	// 0:表示闲置 、1:表示使用广点通、2：表示使用穿山甲
	public TTAdNative ttAdNative;
	/**
	 * These hold the ids last passed to either loader, so the two SDKs share the same pair of
	 * fields.
	 */
	public String appId = "";
	public String codeId = "";
	public boolean ttRewardLoaded;					// 穿山甲广告是否加载成功
	public TTRewardVideoAd ttRewardVideoAd;		// 穿山甲广告的在线广告加载成功的 对象
	public RewardVideoAD gdtRewardAd;				// 广点通广告对象
	public boolean gdtAdLoaded;					// 广点通广告对象是否加载成功
	public boolean downloading;					// 广告应用是否正在下载

	public final String TAG = MainActivity.class.getSimpleName();

	/* ---------- 供其他类访问 ---------- */

	public static final boolean isGdtAdLoaded(MainActivity activity) {
		return activity.gdtAdLoaded;
	}

	/**
	 * These static accessors let listener and callback classes in other packages read and change
	 * this screen's ad and timer state.
	 */
	public static final ArrayList getFragments(MainActivity activity) {
		return activity.fragments;
	}

	public static final boolean isTtRewardLoaded(MainActivity activity) {
		return activity.ttRewardLoaded;
	}

	public static final PlayTimerTask getTimerTask(MainActivity activity) {
		return activity.timerTask;
	}

	public static final String[] getTabTitles(MainActivity activity) {
		return activity.tabTitles;
	}

	public static final TTRewardVideoAd getTtRewardVideoAd(MainActivity activity) {
		return activity.ttRewardVideoAd;
	}

	public static final void accessCheckAndLoadAd(MainActivity activity) {
		activity.checkAndLoadAd();
	}

	public static final void accessInitViews(MainActivity activity, Bundle bundle) {
		activity.initViews(bundle);
	}

	/**
	 * Only 1 and 2 select a provider branch. Any other value acts as idle: checkAndLoadAd and
	 * isAdReady start a load, and showRewardAd does nothing.
	 */
	public static final void setRewardState(MainActivity activity, int state) {
		activity.rewardState = state;
	}

	public static final void setTtRewardLoaded(MainActivity activity, boolean loaded) {
		activity.ttRewardLoaded = loaded;
	}

	public static final void setTtRewardVideoAd(MainActivity activity, TTRewardVideoAd ad) {
		activity.ttRewardVideoAd = ad;
	}

	public static final void setDownloading(MainActivity activity, boolean downloading) {
		activity.downloading = downloading;
	}

	public static final boolean isDownloading(MainActivity activity) {
		return activity.downloading;
	}

	public static final boolean isAdReady(MainActivity activity) {
		return activity.isAdReady();
	}

	public static final void loadRewardAd(MainActivity activity) {
		activity.loadRewardAd();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImmersionBar.with(this)
					.statusBarDarkFont(true)    // 状态栏字体是深色，不写默认为亮色
					.init();

		setContentView(R.layout.activity_main);
		final MediaBrowserHelper musicService = MediaBrowserHelper.getInstance();
		// When the browser is not connected, the callback is first removed from the current
		// controller, then the browser disconnects and connects again. The null check covers a
		// helper that has no controller.
		if (!musicService.connected) {
			// 未连接时重新连接媒体服务
			MediaControllerCompat controller = musicService.mediaController;
			if (controller != null) {
				controller.unregisterCallback(musicService.controllerCallback);
			}
			musicService.mediaBrowser.disconnect();
			musicService.mediaBrowser.connect();
		}

		// Views are not wired in onCreate; savedInstanceState is handed to the PermissionResultCallback
		// for both the granted and the denied outcome.
		final Options options = AndPermission.with(this);
		final Runtime runtime = options.runtime();
		// The request runs asynchronously. PermissionResultCallback gets code 0 when the
		// permissions are granted and 1 when they are denied.
		runtime
			.permission(new String[]{

					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE,

					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION

			}).onGranted(
					new PermissionResultCallback(0, this, savedInstanceState)	// 获取权限成功
			).onDenied(
					new PermissionResultCallback(1, this, savedInstanceState)	// 获取权限失败
			).start();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Each added fragment is saved under its simple class name, the same keys initViews reads
		// back. FragmentManager.putFragment throws for a fragment not in this manager, hence the
		// isAdded check. fragments is set by initViews, so nothing is saved before it runs.
		if (outState != null && fragments != null) {
			FragmentManager manager = this.getSupportFragmentManager();
			for (Fragment f : fragments) {
				if (f.isAdded()) {
					manager.putFragment(outState, f.getClass().getSimpleName(), f);
				}
			}
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {

		// Releases the media browser and clears every player listener, including the
		// MainPlayerListener added in initViews.
		MediaBrowserHelper.getInstance().release();
		MusicManager.Holder.INSTANCE.listeners.clear();

		AdDialog.INSTANCE.setAdVisible(true);
		// The progress timer and the static references to this screen end with it.
		if (timerTask != null) {
			timerTask.stop();
			// The executor is shut down after stop so the timer's worker does not outlive the
			// screen.
			timerTask.executor.shutdown();
		}
		// Static references are cleared only while they still point at this instance, so a newer
		// MainActivity that has already registered itself stays linked.
		if (RingtonePicker.mainActivity == this) {
			RingtonePicker.mainActivity = null;
		}
		if (AdDialog.INSTANCE.mainActivity == this) {
			AdDialog.INSTANCE.mainActivity = null;
		}
		super.onDestroy();
	}

	/**
	 * 捕获物理按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back while music plays sends the task to the background without finishing the activity,
		// so playback goes on. Back while nothing plays stops the player and then passes the key
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && MusicManager.Holder.INSTANCE.isPlaying()) { // 返回键且正在播放
			moveTaskToBack(false);  // 把activity推入到后台(少了OnDestroy)
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			MusicManager.Holder.INSTANCE.stop();
		}

		return super.onKeyDown(keyCode, event);
	}

	public final void initViews(Bundle savedInstanceState) {

		// Fragments are looked up under the simple class names that onSaveInstanceState wrote. Any
		// fragment not found stays null and is created fresh below.
		if (savedInstanceState != null) {

			homeFragment = getSupportFragmentManager().getFragment(savedInstanceState, HomeProfileFragment.class.getSimpleName());
			recommendFragment = getSupportFragmentManager().getFragment(savedInstanceState, RecommendFragment.class.getSimpleName());
			classifiedFragment = getSupportFragmentManager().getFragment(savedInstanceState, ClassifiedListHolder.class.getSimpleName());
		}
		if (homeFragment == null) {
			homeFragment = new HomeProfileFragment();
		}
		if (recommendFragment == null) {
			recommendFragment = new RecommendFragment();
		}
		if (classifiedFragment == null) {
			classifiedFragment = new ClassifiedListHolder();
		}

		// This order sets the page index: 0 recommend, 1 classified, 2 home, matching tabTitles.
		fragments = CollectionsKt.arrayListOf(recommendFragment, classifiedFragment, homeFragment);

		for (int i = 0, count = tabTitles.length; i < count; i++) {
			tabEntities.add(new TabEntity(tabTitles[i], tabIconSelected[i], tabIconUnselected[i]));
		}

		CommonTabLayout homeTabLayout = (CommonTabLayout) findCachedViewById(R.id.homeTabLayout);
		ViewPager viewPager = (ViewPager) findCachedViewById(R.id.viewPager);
		homeTabLayout.setTabData(tabEntities);
		// The tab listener and the page listener each get this activity, so tab clicks and swipes
		// can keep the other control in sync.
		homeTabLayout.setOnTabSelectListener(new MainPagerListener(this));
		viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
		// A limit of 3 with three pages keeps every page alive on both sides of the current one.
		viewPager.setOffscreenPageLimit(3);
		// The adapter reads fragments and tabTitles, so it is attached only after fragments has
		// been assigned above.
		viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
		viewPager.setCurrentItem(0);

		/* ------------------------ 设置按钮 ------------------------ */
		findCachedViewById(R.id.setting).setOnClickListener(new MainClickListener(0, this));

		/* ------------------- 播放器监听 ------------------- */
		MusicManager.Holder.INSTANCE.addPlayerEventListener(new MainPlayerListener(this));

		/* ------------------- 定时器 ------------------- */
		timerTask = new PlayTimerTask();
		// The updater is attached before any start call, so the first tick already has somewhere
		// to report progress.
		timerTask.progressUpdater = new ProgressUpdater(this);

		ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.progressBar);
		progressBar.setMax(100);

		/* ------------------- 播放(暂停)的控制 ------------------- */
		findCachedViewById(R.id.playOrPauseBtn).setOnClickListener(MainPlayPauseClickListener.INSTANCE);

		/* ------------------- 显示歌曲名字 和 进度 ------------------- */
		// Song name, intro and the progress timer are shown only when a current song exists and is
		// playing or paused.
		if (MusicManager.Holder.INSTANCE.isPlaying() || MusicManager.Holder.INSTANCE.isPaused()) {

			SongInfo songInfo = MusicManager.Holder.INSTANCE.getCurrentSong();
			// A playing or paused state can still have no current song, so this null check guards
			// the text views and the timer start.
			if (songInfo != null) {

				// current song.
				((TextView) findCachedViewById(R.id.songNameView)).setText(songInfo.songName);

				// progress.
				timerTask.start();

				// intro.
				((TextView) findCachedViewById(R.id.introView)).setText(songInfo.artist);
			}
		}

		/* ------------------- 搜索按钮 ------------------- */
		findCachedViewById(R.id.searchBtn).setOnClickListener(new MainClickListener(1, this));

		// These registrations are undone in onDestroy, but only while they still refer to this
		// instance.
		AdDialog.INSTANCE.bindMainActivity(this);

		RingtonePicker.mainActivity = this;

		// rewardState is still 0 on the first run, so this falls into the default branch and
		// starts loading an ad.
		checkAndLoadAd();
	}

	/* ---------- 检测与加载广告 ---------- */

	/**
	 * 检查是否有广告load，否则load广告.
	 */
	public final void checkAndLoadAd() {

		// For example, with a RewardVideoAD that expires at elapsed time 600000 ms, a check at
		// 585000 keeps it (585000 < 590000). A check at 592000 reloads, because of the 10 s
		// margin. In state 2 a load starts only when no TTRewardVideoAd is held, and showRewardAd
		// drops that reference after showing it.
		switch(rewardState) {
			case GDT_AD_STATE:
				if (gdtRewardAd != null && gdtAdLoaded && !gdtRewardAd.hasShown()) {

					long deltaTime = 1000 * 10; // 误差缓存x秒
					long now = SystemClock.elapsedRealtime();
					if (now < gdtRewardAd.getExpireTimestamp() - deltaTime) {
						// 广告没问题
						return;
					}
				}
				// 加载广告
				loadRewardAd();
				return;

			case CSJ_AD_STATE:
				if (ttRewardVideoAd == null) {
					// 加载广告
					loadRewardAd();
				}
				return;

			default:
				// 加载广告
				loadRewardAd();
		}
	}

	/**
	 * 加载激励视屏广告
	 */
	public final void loadRewardAd() {
		// Fetching is delegated to AdHelper, with a MainRewardAdCallback bound to this activity.
		AdHelper.fetchRewardAd(new MainRewardAdCallback(this));
	}

	/**
	 * 加载穿山甲激励视屏广告 (appId 或 codeId 为空时变成闲置状态)
	 */
	public static final void loadCsjRewardAd(MainActivity activity, String appId, String codeId) {
		// The ids are stored even when they are blank. isBlank also treats a string of only
		// whitespace as blank, and that case sets the screen to idle.
		activity.appId = appId;
		activity.codeId = codeId;
		if (!StringsKt.isBlank(appId) && !StringsKt.isBlank(codeId)) {
			TTAdManager manager = SdkUtils.getTtAdManager(activity, activity.appId);
			SdkUtils.getTtAdManager(activity, activity.appId).requestPermissionIfNecessary(activity);
			activity.ttAdNative = manager.createAdNative(activity.getApplicationContext());
			// Requests a 1080x1920 image size, deep-link support and orientation 1 for the stored
			// code id.
			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId(activity.codeId)
					.setSupportDeepLink(true)
					.setImageAcceptedSize(1080, 1920)
					.setOrientation(1)
					.build();
			TTAdNative adNative = activity.ttAdNative;
			if (adNative != null) {
				// The load result is delivered to RewardVideoLoadListener, not to this activity.
				adNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(activity));
			}
		} else {
			activity.rewardState = 0;
		}
	}

	/**
	 * 加载广点通激励视屏广告 (appId 或 codeId 为空时变成闲置状态)
	 */
	public static final void loadGdtRewardAd(MainActivity activity, String appId, String codeId) {
		activity.appId = appId;
		activity.codeId = codeId;
		if (!StringsKt.isBlank(appId) && !StringsKt.isBlank(codeId)) {
			// This activity is passed as the listener, so onADLoad, onError, onADShow and
			// onADClose below receive this ad's events.
			activity.gdtRewardAd = new RewardVideoAD(activity, activity.appId, activity.codeId, activity);
			// The flag is reset here and set only by onADLoad, so a replaced ad is never treated
			// as loaded too early.
			activity.gdtAdLoaded = false;
			RewardVideoAD rewardAd = activity.gdtRewardAd;
			if (rewardAd != null) {
				rewardAd.loadAD();
			}
		} else {
			activity.rewardState = 0;
		}
	}


	/* --------------------------- 激励视屏广告 --------------------------- */

	public final void showRewardAd() {

		// Only 1 and 2 do anything here, and both reset rewardState to 0 and call checkAndLoadAd,
		// which then starts loading a new ad.
		switch(rewardState) {
			case GDT_AD_STATE:
				rewardState = GDT_AD_STATE;
				if (gdtRewardAd != null) {

					if (gdtAdLoaded) {

						if (!gdtRewardAd.hasShown()) {

							// 此时就是广告已经加载成功，且未展示，检查广告是否过期
							long delta = 1000;	// 误差缓存x秒
							long now = SystemClock.elapsedRealtime();
							// The margin here is 1 s, not the 10 s used in checkAndLoadAd and
							// isAdReady. With an expiry of 600000 and now at 595000, the ad is
							// shown (595000 < 599000), although isAdReady would report false
							// (595000 >= 590000).
							if (now < gdtRewardAd.getExpireTimestamp() - delta) {
								// 开始展示广告
								AppUtils.logDebug(TAG, "showGDTAd");
								gdtRewardAd.showAD();
								rewardState = 0;
								checkAndLoadAd();	// 检测并加载广告
								return;
							}
							ToastHelper.showToast(this, "激励视频广告已过期，请再次请求广告后进行广告展示！");
						} else {
							ToastHelper.showToast(this, "此条广告已经展示过，请再次请求广告后进行广告展示！");
						}
					} else {
						ToastHelper.showToast(this, "成功加载广告后再进行广告展示！");
					}
				}

				// Reached on every failed show, including a null ad. The pending action still
				// runs, so what the user asked for goes ahead without the ad.
				Toast.makeText(this, "激励视屏逃走了，(^_^)a\n请继续收听铃声~", Toast.LENGTH_LONG).show();
				Runnable pendingAction = RingtonePicker.pendingAction;
				if (pendingAction != null) {
					pendingAction.run();
				}
				rewardState = 0;
				checkAndLoadAd();	// 检测并加载广告
				break;

			case CSJ_AD_STATE:
				rewardState = CSJ_AD_STATE;
				if (ttRewardVideoAd != null) {
					ttRewardVideoAd.showRewardVideoAd(MainActivity.this);
					// The reference is dropped once shown, so the next check in state 2 loads a
					// new ad.
					ttRewardVideoAd = null;
				}else {
					ToastHelper.showToast(MainActivity.this, "请先加载广告");
					Toast.makeText(MainActivity.this, "激励视屏逃走了，(^_^)a", Toast.LENGTH_LONG).show();
					Runnable action = RingtonePicker.pendingAction;
					if (action != null) {
						action.run();
					}
				}
				rewardState = 0;
				checkAndLoadAd();	// 检测并加载广告
				break;

			default:
				break;
		}
	}


	/**
	 * This method can start a load: each false result triggers loadRewardAd, either directly or
	 * through checkAndLoadAd.
	 */
	public final boolean isAdReady() {
		switch(rewardState) {
			case GDT_AD_STATE:
				if (gdtRewardAd != null && gdtAdLoaded && !gdtRewardAd.hasShown()) {

					long delta = 1000 * 10; // 误差缓存x秒
					long now = SystemClock.elapsedRealtime();
					if (now < gdtRewardAd.getExpireTimestamp() - delta) {
						// 广告没问题
						return true;
					}
				}
				loadRewardAd();
				return false;

			case CSJ_AD_STATE:
				if (ttRewardVideoAd != null) {
					return true;
				}
				checkAndLoadAd();
				return false;

			default:
				checkAndLoadAd();
				return false;
		}
	}

	/**
	 * @param adError Object .
	 */
	@Override
	public void onError(AdError adError) {
		// Shows the SDK's error code and message as a toast.
		String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
		ToastHelper.showToast(MainActivity.this, msg);
	}

	@Override
	public void onVideoCached() {
		AppUtils.logDebug(TAG, "onVideoCached");
	}

	@Override
	public void onADLoad() {
		if (gdtRewardAd != null) {
			gdtAdLoaded = true;

			// 广告加载成功，可调用 广告展示接口 进行展示.
			long expireTimestamp = gdtRewardAd.getExpireTimestamp();
			long now = System.currentTimeMillis();
			// The SDK expiry uses elapsed time, so this converts it to wall-clock time. For
			// example, an expiry of 500000, wall clock 1000000 and elapsed 200000 give 1300000.
			long duration = expireTimestamp + now - SystemClock.elapsedRealtime();
			final String msg = "load ad success ! expireTime = " + new Date(duration);
			ToastHelper.showToast(MainActivity.this, msg);
		}
	}

	@Override
	public void onADShow() {
		AppUtils.logDebug(TAG, "onADShow");
		// Music is paused while the ad plays; nothing here resumes it.
		MusicManager.Holder.INSTANCE.pause();
	}

	@Override
	public void onADExpose() {
		AppUtils.logDebug(TAG, "onADExpose");
	}

	@Override
	public void onReward() {
		AppUtils.logDebug(TAG, "onReward");
		// 这里是奖励
	}

	@Override
	public void onADClick() {
		AppUtils.logDebug(TAG, "onADClick");
	}

	@Override
	public void onVideoComplete() {
		AppUtils.logDebug(TAG, "onVideoComplete");
	}

	@Override
	public void onADClose() {
		AppUtils.logDebug(TAG, "onADClose");
		// Runs the action RingtonePicker left waiting, just as the failure paths in showRewardAd
		// do.
		Runnable pendingAction = RingtonePicker.pendingAction;
		if (pendingAction != null) {
			pendingAction.run();
		}
	}

	/**
	 * A missing id is stored as null, and because get also returns null for it, findViewById is
	 * called again the next time.
	 */
	public View findCachedViewById(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	/*------------------------------- private Class -------------------------------*/

	private final class MainPagerAdapter extends FragmentPagerAdapter {

		/**
		 * Backs the pager with the fragments list and tabTitles, so the page count and titles
		 * follow those two fields.
		 */
		MainPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}
	}
}
