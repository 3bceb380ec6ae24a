/*
 * Shows a read-only evaluation for one plant order. onCreate inflates the layout, binds the views
 * and takes the order id from the launching intent, then calls asycData, which posts that id with
 * the user cookie when a network is available. EvaluationInfoCallback parses the reply, and on
 * result code "10000" iniData copies the three ratings and the remark of the first evaluation
 * record into the rating bars and the text view.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.EvaluationInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.callback.Callback;
import com.raltalor.cloud.android.util.JsonTool;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.EvaluationInfoVo;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:查看评价
 */
public class OrderDetailEvaluationActivity extends Activity {

	private LinearLayout activity_back;
	private TextView activity_content_edittext;
	private RatingBar ratingbar_order;
	private RatingBar ratingbar_team;
	private RatingBar ratingbar_dose;

	EvaluationInfoVo evaluationInfoVo;
	LoadingView loadingDialog;
	Gson gson = new Gson();
	private String plantOrderId = "";
	/**
	 * Type token for EvaluationInfoVo, used by the second Gson pass in onResponse.
	 */
	Type commonType = new com.google.gson.reflect.TypeToken<EvaluationInfoVo>() {
	}.getType();

	private void asycData() {
		if (NetworkManager.isNetworkConnected()) {
			loadingDialog.show();
			OkHttpUtils.post().url("exptech/plantOrder/getEvaluation.jspx").addParams("plantOrderId", plantOrderId).buildWithHeader(PreferencesUtil.getUserCookie()).execute(new EvaluationInfoCallback());
		} else {
			ToastUtil.showShort("未连接网络,无法查询");
		}
	}

	class EvaluationInfoCallback extends Callback<EvaluationInfoVo> {

		@Override
		public void onError(Call arg0, Exception arg1) {
			loadingDialog.dismiss();
			ToastUtil.showShort("获取订单信息失败，请重试");
		}

		@Override
		public void onResponse(EvaluationInfoVo response) {
			loadingDialog.dismiss();
			if (response != null && !OrderDetailEvaluationActivity.this.isFinishing()) {
				// parseNetworkResponse has already turned the body into a VO; its data part is
				// parsed again as a VO of the same type, so the result code checked below is the
				// one inside data.
				evaluationInfoVo = gson.fromJson(response.getData().toString(), commonType);
				if (evaluationInfoVo != null) {
					if (evaluationInfoVo.getResultCode().equals("10000")) {
						iniData();
					} else {
						ToastUtil.showShort("评论提交失败");
					}
				} else {
					ToastUtil.showShort("数据解析失败");
				}
			}
			// iniData reads this field, so the reset has to stay after the branch above; the field
			// holds a reply only for the length of this call.
			evaluationInfoVo = null;
		}

		@Override
		public EvaluationInfoVo parseNetworkResponse(Response response) throws Exception {
			return (EvaluationInfoVo) JsonTool.parseObjFromStr(EvaluationInfoVo.class, response.body().string());
		}
	}

	final void iniData() {
		// Only the first record is shown. A value equal to the empty string is skipped and the bar
		// keeps its layout default; any other value goes through Float.valueOf, so "4" becomes a
		// rating of 4.0.
		EvaluationInfo info = evaluationInfoVo.getResult().getDatas().get(0);
		if (info != null) {
			if (!"".equals(info.getEvaluationOrder()))
				ratingbar_order.setRating(Float.valueOf(info.getEvaluationOrder()));
			if (!"".equals(info.getEvaluationOrg()))
				ratingbar_team.setRating(Float.valueOf(info.getEvaluationOrg()));
			if (!"".equals(info.getEvaluationDruggist()))
				ratingbar_dose.setRating(Float.valueOf(info.getEvaluationDruggist()));
			if (!"".equals(info.getRemark()))
				activity_content_edittext.setText(info.getRemark());
		}
	}

	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);
		activity_content_edittext = (TextView) findViewById(R.id.activity_content_edittext);
		ratingbar_order = (RatingBar) findViewById(R.id.ratingbar_order);
		ratingbar_team = (RatingBar) findViewById(R.id.ratingbar_team);
		ratingbar_dose = (RatingBar) findViewById(R.id.ratingbar_dose);
	}

	private View.OnClickListener ClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.activity_back:
				finish();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail_evaluation);
		// loadingDialog must exist before asycData calls show on it.
		if (loadingDialog == null) {
			loadingDialog = new LoadingView(this);
		}
		// Replaces the empty default with the order id the caller put in the intent; asycData
		// sends it as plantOrderId.
		plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");
		initViews();
		asycData();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the back key press and returns true, so the default back handling does not
		// also run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
