/*
 * Shows a feedback screen. onCreate binds the back button, the edit area and the send button to
 * OpinionClickListener instances told apart by codes 0, 1 and 2, and attaches a TextCounterWatcher
 * to the text field. Views are found through a lazy id-to-view cache, and accessShowToast lets
 * other classes show a long toast through this activity.
 */
package com.melvotor.nurseryrhymes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.luckycharm.ringtone.R;

import java.util.HashMap;

import app.click.TextCounterWatcher;
import unnamed.OpinionClickListener;

/**
 * <p>Description  : Opinion Activity.</p>
 */
public final class OpinionActivity extends AppCompatActivity {

	public HashMap viewCache;	// view 缓存

	public static final void accessShowToast(OpinionActivity activity, String msg) {
		activity.showToast(msg);
	}

	/**
	 * start this activity.
	 *
	 * @param context Context object.
	 */
	public static final void start(Context context) {
		// A null context is ignored and nothing is started.
		if (context != null) {
			Intent intent = new Intent(context, OpinionActivity.class);
			context.startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImmersionBar.with(this)
					.statusBarDarkFont(false)    // 状态栏字体为亮色
					.init();

		setContentView(R.layout.activity_opinion);

		// Views are looked up only after setContentView, otherwise findCachedViewById would cache
		// null for each id.
		findCachedViewById(R.id.backBtn).setOnClickListener(new OpinionClickListener(0, this));
		findCachedViewById(R.id.editLayout).setOnClickListener(new OpinionClickListener(1, this));
		((EditText) findCachedViewById(R.id.editView)).addTextChangedListener(new TextCounterWatcher(this));
		findCachedViewById(R.id.sendBtn).setOnClickListener(new OpinionClickListener(2, this));
	}

	public final void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Same lazy cache as MainActivity: an id whose lookup returned null is looked up again on the
	 * next call.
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
}
