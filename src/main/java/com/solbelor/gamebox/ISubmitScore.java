package com.solbelor.gamebox;

import android.os.Handler;

/**
 * Receives GameboxUtil's submit results (SUBMIT_SUCCESSFUL, SUBMIT_FAILED) on its handler.
 */
public interface ISubmitScore {
	Handler getHandler();
}
