package unnamed;

import android.os.Handler;

import cn.ralrotra.client904434.PaylistActivity;

// Hands the order to the billing service off the UI thread; its answer comes back to the handler.
public final class PayProcessor {
	/**
	 * Always returns true, because the result only says the thread started; the outcome arrives
	 * later as message what.
	 */
	public boolean pay(String orderInfo, Handler handler, int what, PaylistActivity activity) {
		new Thread(new PayServiceRunnable(this, activity, orderInfo, handler, what)).start();
		return true;
	}
}
