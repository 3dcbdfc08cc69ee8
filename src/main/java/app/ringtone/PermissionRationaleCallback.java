package app.ringtone;

import android.app.AlertDialog;
import android.content.Context;

import d.o.a.d.c$s;

import java.util.List;

public final class PermissionRationaleCallback implements d.r.a.e_2
{
	public final String message;
	
	@Override
	public void a(Context context, Object permissions, d.r.a.f_2 executor)
	{
		List localList = (List)permissions;
		List permissionNames = c$s.a(context, localList);
		// The dialog cannot be dismissed by back or outside touch, so the user must allow or deny.
		// The message is followed by the names derived from the requested permissions.
		new AlertDialog.Builder(context).setCancelable(false).setMessage(this.message + " " +
		                                                                 permissionNames).setPositiveButton(
				"授权", new DialogClickListener(0, executor)).setNegativeButton("拒绝",
		                                                                                new DialogClickListener(
				                                                                                1,
				                                                                                executor)).show();
	}
	
	public PermissionRationaleCallback(String message)
	{
		this.message = message;
	}
}
