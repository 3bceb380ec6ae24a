package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the QR scanner view of the BGAQRCode library
 * (cn.bingoogolapple.qrcode.core.QRCodeView); not the real library. There is no camera: what the
 * "camera" sees is the picture file (PNG or JPEG) named by the system property "qrcode.picture".
 * Each startSpot() decodes it once with zxing on a worker thread and, if a code is found and
 * spotting was not stopped meanwhile, hands the text to the delegate on the main thread. No
 * property, no file or no code in it: nothing is seen and no callback is made.
 */
public class QRCodeView extends View {

	/** System property naming the picture the stand-in camera sees. */
	public static final String PICTURE_PROPERTY = "qrcode.picture";

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Paint mScanRectPaint = new Paint();
	private Delegate mDelegate;
	private boolean mShowScanRect;
	private volatile boolean mSpotting;
	/** Counts startSpot() calls: a look started before the last one hands nothing over. */
	private int mSpot;

	public QRCodeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mScanRectPaint.setStyle(Paint.Style.STROKE);
		mScanRectPaint.setStrokeWidth(4);
		mScanRectPaint.setColor(Color.WHITE);
	}

	public void setDelegate(Delegate delegate) {
		mDelegate = delegate;
	}

	/** Shows the scan box (a square frame in the middle of the view). */
	public void showScanRect() {
		mShowScanRect = true;
		invalidate();
	}

	/** Opens the "camera" and looks once for a code. */
	public void startSpot() {
		mSpotting = true;
		final int spot = ++mSpot;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = decodePicture();
				if (result == null) {
					return;
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// One result per startSpot(); none after stopSpot(), stopCamera() or onDestroy(),
						// nor from a look that a later startSpot() replaced.
						if (mSpotting && spot == mSpot && mDelegate != null) {
							mSpotting = false;
							mDelegate.onScanQRCodeSuccess(result);
						}
					}
				});
			}
		}, "QRCodeView-decode").start();
	}

	public void stopSpot() {
		mSpotting = false;
	}

	public void stopCamera() {
		stopSpot();
	}

	/** There is no flashlight on this stand-in. */
	public void openFlashlight() {
	}

	/** There is no flashlight on this stand-in. */
	public void closeFlashlight() {
	}

	public void onDestroy() {
		stopCamera();
		mDelegate = null;
	}

	/** The text of the code in the picture, or null when there is none. */
	private static String decodePicture() {
		String path = System.getProperty(PICTURE_PROPERTY);
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		try {
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new RGBLuminanceSource(width, height, pixels))), hints);
			return result.getText();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mShowScanRect) {
			int size = Math.min(getWidth(), getHeight()) * 2 / 3;
			int left = (getWidth() - size) / 2;
			int top = (getHeight() - size) / 2;
			canvas.drawRect(left, top, left + size, top + size, mScanRectPaint);
		}
	}

	public interface Delegate {
		/** Called on the main thread with the text of the code found. */
		void onScanQRCodeSuccess(String result);

		/** Called when the camera cannot be opened (never, on this stand-in). */
		void onScanQRCodeOpenCameraError();
	}

}
