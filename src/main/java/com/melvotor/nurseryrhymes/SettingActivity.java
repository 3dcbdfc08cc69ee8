package com.melvotor.nurseryrhymes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.luckycharm.ringtone.R;

/**
 * <p>Description  : Setting Activity.</p>
 */
public final class SettingActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * start this activity.
	 *
	 * @param context Context object.
	 */
	public static final void start(Context context) {
		if (context != null) {
			context.startActivity(new Intent(context, SettingActivity.class));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		findViewById(R.id.backBtn).setOnClickListener(this);
		findViewById(R.id.feedbackView).setOnClickListener(this);
	}

	/**
	 * Back closes the settings; the feedback row opens the feedback screen.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.feedbackView) {
			OpinionActivity.start(this);
		} else {
			finish();
		}
	}
}
