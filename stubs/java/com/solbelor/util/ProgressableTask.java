/* Stand-in for the maker's helper library (com.solbelor.util): runs work off the main thread under a progress dialog. */
package com.solbelor.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class ProgressableTask {
	private final ProgressableRunnable _runnable;
	private final ProgressDialog _dialog;

	public ProgressableTask(Context ctx, ProgressableRunnable runnable,
			int titleRes, int messageRes, int cancelRes) {
		_runnable = runnable;
		_dialog = new ProgressDialog(ctx);
		_dialog.setTitle(titleRes);
		_dialog.setMessage(ctx.getString(messageRes));
		_dialog.setCancelable(false);
		_dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				ctx.getString(cancelRes),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						_runnable.onCancel();
						dialog.dismiss();
					}
				});
	}

	/** Call on the main thread. */
	public void start() {
		_dialog.show();
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				try {
					_runnable.run();
				} finally {
					main.post(new Runnable() {
						public void run() {
							if (_dialog.isShowing()) {
								_dialog.dismiss();
							}
						}
					});
				}
			}
		}.start();
	}
}
