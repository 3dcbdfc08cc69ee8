/*
 * Handles a choice from the sound-type list by turning the list index into a RingtoneManager type
 * and then taking one of three routes. If the activity reports an ad ready, an ad dialog is shown
 * with a ConfirmSetRingtoneAction. Otherwise a cached song is applied at once. Any other song is
 * downloaded with a progress dialog and a SetRingtoneByTypeListener. The type is held in a
 * Ref.IntRef, so those helper objects receive the same holder.
 */
package app.ringtone;

import android.content.Context;
import android.media.RingtoneManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzx.starrysky.model.SongInfo;
import com.maning.mndialoglibrary.MProgressBarDialog;
import com.melvotor.nurseryrhymes.MainActivity;

import app.ads.AdDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class RingtoneTypeCallback extends Lambda<Unit>
		implements Function3<MaterialDialog, Integer, String, Unit>
{
	public final Context context;
	
	public final SongInfo song;
	
	public Unit invoke(MaterialDialog dialog, Integer indexArg, String text)
	{
		int index = indexArg;
		Ref.IntRef ringtoneType = new Ref.IntRef();
		// An index outside 0 to 2 falls back to the call sound.
		ringtoneType.element = RingtoneManager.TYPE_RINGTONE;
		switch (index)
		{
			case 0:
				ringtoneType.element = RingtoneManager.TYPE_RINGTONE;
				break;
			case 1:
				ringtoneType.element = RingtoneManager.TYPE_NOTIFICATION;
				break;
			case 2:
				ringtoneType.element = RingtoneManager.TYPE_ALARM;
				break;
		}
		MainActivity mainActivity = RingtonePicker.mainActivity;
		// A null mainActivity skips the ad route and goes straight to the cached or download
		// route.
		if ((mainActivity != null) && (mainActivity.isAdReady()))
		{
			AdDialog.INSTANCE.showAdDialog(this.context,
			                               new ConfirmSetRingtoneAction(this,
			                                                            ringtoneType));
		} else
		{
			if (this.song.cached == 1)
			{
				// The song is already stored locally, so it can be applied directly
				int type = ringtoneType.element;
				// For a cached song, songUrl holds the local file path that setRingtone queries
				// and registers.
				String songPath = this.song.songUrl;
				String songName = this.song.songName;
				if (!RingtonePicker.INSTANCE.setRingtone(type, songPath, songName)) {
					Toast.makeText(this.context.getApplicationContext(), "设置失败：位置错误",
					               Toast.LENGTH_SHORT).show();
				}
			} else
			{
				// The progress dialog is built with style 0 and handed to the download listener
				// together with the chosen type.
				MProgressBarDialog.Builder builder = new MProgressBarDialog.Builder(this.context);
				builder.style = 0;
				
				MProgressBarDialog progressDialog = new MProgressBarDialog(builder.context, builder);
				RingtoneDownloader.download(this.song,
				                            new SetRingtoneByTypeListener(this,
				                                                          progressDialog,
				                                                          ringtoneType));
			}
		}
		return Unit.INSTANCE;
	}
	
	public RingtoneTypeCallback(Context context, SongInfo song)
	{
		// Kotlin's Lambda takes its arity; 3 matches Function3's dialog, index and text
		// parameters.
		super(3);
		this.context = context;
		this.song = song;
	}
}
