/*
 * Keeps an EditText holding a decimal number with at most three fractional digits, no bare leading
 * dot and no leading zero before another digit. It does this by rewriting the text inside
 * onTextChanged and moving the cursor to the end.
 */
package com.raltalor.cloud.android.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 小数位数控制
 * */
final class DecimalTextWatcher implements TextWatcher {
	final EditText editText;

	DecimalTextWatcher(EditText editText) {

		this.editText = editText;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (s.toString().contains(".")) {
			// Counts the digits after the dot: "1.23456" gives 7 - 1 - 1 = 5, which is over 3, so
			// it is cut to subSequence(0, 5) = "1.234".
			if (s.length() - 1 - s.toString().indexOf(".") > 3) {
				s = s.toString().subSequence(0,
						s.toString().indexOf(".") + 3 + 1);
				editText.setText(s);
				editText.setSelection(s.length());
			}
		}
		if (s.toString().trim().substring(0).equals(".")) {
			s = "0" + s;
			editText.setText(s);
			editText.setSelection(2);
		}

		// A leading zero followed by anything but a dot collapses to "0", so "05" becomes "0"
		// while "0.5" is kept.
		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1) {
			if (!s.toString().substring(1, 2).equals(".")) {
				editText.setText(s.subSequence(0, 1));
				editText.setSelection(1);
				return;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
