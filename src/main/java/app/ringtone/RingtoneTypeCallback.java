package app.ringtone;

import android.content.Context;
import android.widget.Toast;

import com.melvotor.nurseryrhymes.MainActivity;

import app.ads.AdDialog;

public final class RingtoneTypeCallback extends f.b.b.h_2<f.f_2>
		implements f.b.a.d_2<d.a.a.b_2, Integer, String, f.f_2>
{
	public final Context context;
	
	public final d.j.a.c.d_2 song;
	
	public Object a(Object dialog, Object indexArg, Object text)
	{
		// Dialog positions 0, 1 and 2 become RingtoneManager.TYPE_RINGTONE (1), TYPE_NOTIFICATION
		// (2) and TYPE_ALARM (4), so the label order in RingtonePicker.showRingtoneDialog must
		// match. Any other index keeps the preset 1.
		int index = ((Number) indexArg).intValue();
		f.b.b.j ringtoneType = new f.b.b.j();
		ringtoneType.a = 1;
		switch (index)
		{
			case 0:
				ringtoneType.a = 1;
				break;
			case 1:
				ringtoneType.a = 2;
				break;
			case 2:
				ringtoneType.a = 4;
				break;
		}
		MainActivity mainActivity = RingtonePicker.mainActivity;
		// When an ad is due, the ringtone is not set here; ConfirmSetRingtoneAction receives the
		// chosen type to carry on after the ad dialog.
		if ((mainActivity != null) && (mainActivity.shouldShowAd()))
		{
			AdDialog.INSTANCE.showAdDialog(this.context,
			                               new ConfirmSetRingtoneAction(this,
			                                                            ringtoneType));
		} else
		{
			if (this.song.O == 1)
			{
				// The song is already stored locally, so it can be applied directly
				RingtonePicker localRingtonePicker = RingtonePicker.INSTANCE;
				int type = ringtoneType.a;
				String songPath = this.song.j;
				String songName = this.song.b;
				// A false result means no default was changed.
				if (!localRingtonePicker.setRingtone(type, songPath, songName)) {
					Toast.makeText(this.context.getApplicationContext(), "设置失败：位置错误",
					               0).show();
				}
			} else
			{
				d.l.a.c_2.a_2 builder = new d.l.a.c_2.a_2(this.context);
				builder.l = 0;
				
				d.l.a.c_2 localDownloader = new d.l.a.c_2(builder.a, builder);
				RingtoneDownloader.download(this.song,
				                            new SetRingtoneByTypeListener(this,
				                                                          localDownloader,
				                                                          ringtoneType));
			}
		}
		return f.f_2.a;
	}
	
	public RingtoneTypeCallback(Context context, d.j.a.c.d_2 song)
	{
		super(3);
		this.context = context;
		this.song = song;
	}
}
