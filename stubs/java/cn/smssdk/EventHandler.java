package cn.smssdk;

/**
 * Stand-in for the event handler of the MobTech SMSSDK (cn.smssdk.EventHandler); not the real
 * library. SMSSDK calls afterEvent on every registered handler when a request is answered.
 */
public class EventHandler {

	/**
	 * event: SMSSDK.EVENT_GET_VERIFICATION_CODE (2) or SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE (3);
	 * result: SMSSDK.RESULT_COMPLETE (-1) on success, SMSSDK.RESULT_ERROR (0) on failure, when
	 * data is a Throwable.
	 */
	public void afterEvent(int event, int result, Object data) {
	}

}
