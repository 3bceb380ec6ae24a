package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the MobTech SMSSDK (cn.smssdk.SMSSDK), the SMS sign-in service; not the real
 * library. No SMS is sent: getVerificationCode issues a random 4-digit code per phone number and
 * writes it to the log (tag "SMSSDK"); submitVerificationCode checks the code against the last
 * one issued for that phone. Registered handlers are answered at once, on the calling thread.
 */
public class SMSSDK {

	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	public static final int RESULT_COMPLETE = -1;
	public static final int RESULT_ERROR = 0;

	private static final String TAG = "SMSSDK";

	private static final List<EventHandler> handlers = new ArrayList<EventHandler>();

	/** phone number -> last code issued */
	private static final Map<String, String> codes = new HashMap<String, String>();

	private static final Random random = new Random();

	/** The key and secret are not checked by this stand-in. */
	public static void initSDK(Context context, String appKey, String appSecret) {
	}

	public static synchronized void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static synchronized void unregisterAllEventHandler() {
		handlers.clear();
	}

	public static void getVerificationCode(String zone, String phone) {
		String code = String.format("%04d", random.nextInt(10000));
		synchronized (SMSSDK.class) {
			codes.put(phone, code);
		}
		Log.i(TAG, "code for " + zone + " " + phone + ": " + code);
		afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
	}

	public static void submitVerificationCode(String zone, String phone, String code) {
		String issued = getLastCode(phone);
		if (issued != null && issued.equals(code)) {
			HashMap<String, Object> data = new HashMap<String, Object>();
			data.put("country", zone);
			data.put("phone", phone);
			afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
		} else {
			afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable(
					"verification code " + code + " does not match the code issued for " + phone));
		}
	}

	/**
	 * The last code issued for the phone number, or null. For tests (the stand-in's "SMS inbox");
	 * the app does not call it.
	 */
	public static synchronized String getLastCode(String phone) {
		return codes.get(phone);
	}

	private static void afterEvent(int event, int result, Object data) {
		List<EventHandler> current;
		synchronized (SMSSDK.class) {
			current = new ArrayList<EventHandler>(handlers);
		}
		for (EventHandler handler : current) {
			handler.afterEvent(event, result, data);
		}
	}

}
