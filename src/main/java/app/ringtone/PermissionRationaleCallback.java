/*
 * Shows a dialog explaining why permissions are requested. The dialog text is the stored message
 * followed by readable names of the requested permissions. Each of the two buttons gets its own
 * DialogClickListener wrapping the same RequestExecutor: the positive button is tagged 0 and the
 * negative one 1.
 */
package app.ringtone;

import android.app.AlertDialog;
import android.content.Context;

import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

import unnamed.DialogClickListener;

public final class PermissionRationaleCallback implements Rationale<List<String>>
{
	public final String message;
	
	@Override
	public void showRationale(Context context, List permissions, RequestExecutor executor)
	{
		// Converts raw permission strings into display text; the list is joined into the message
		// through its toString, so the names appear in square brackets after the message.
		List permissionNames = Permission.transformText(context, permissions);
		// setCancelable(false) stops back presses and outside taps from dismissing the dialog,
		// leaving the two buttons as the only way to close it.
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
