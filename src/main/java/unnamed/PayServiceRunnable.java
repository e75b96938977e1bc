/*
 * Runs on PayProcessor's worker thread: calls BillingService.pay with the order info and sends the
 * result as the obj of a message with the given what code, so the handler receives it on its own
 * thread.
 */
package unnamed;

import android.os.Handler;

import billing.BillingService;
import cn.ralrotra.client904434.PaylistActivity;

final class PayServiceRunnable implements Runnable {
	private PaylistActivity activity;
	private String orderInfo;
	private Handler handler;
	private int what;

	PayServiceRunnable(PayProcessor owner, PaylistActivity activity, String orderInfo, Handler handler, int what) {
		this.activity = activity;
		this.orderInfo = orderInfo;
		this.handler = handler;
		this.what = what;
	}

	public final void run() {
		handler.sendMessage(handler.obtainMessage(what, BillingService.pay(activity, orderInfo)));
	}
}
