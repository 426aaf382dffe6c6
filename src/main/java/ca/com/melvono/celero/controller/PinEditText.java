/*
 * An edit text for PIN entry that reports every backspace press to an optional listener, which can
 * block it. It does this by wrapping the keyboard's input connection. A single-character delete is
 * turned into DEL key events, so it reaches the same check as a hardware backspace, and the
 * listener decides whether each DEL press goes on to the view.
 */
package ca.com.melvono.celero.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

//A custom edittext that is able to block/send other actions when backspace is pressed/held, including when it is empty.
public class PinEditText extends AppCompatEditText {
	/**
	 * Optional; while it is null, backspace behaves normally.
	 */
	private OnBackspaceClickListener onBackspaceClickListener;

	public PinEditText(final Context context) {
		super(context);
	}

	public PinEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public PinEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	@Override
	public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
		// Each connection the keyboard gets is wrapped, so both text deletes and key events go
		// through the checks below.
		return new PinInputConnection(super.onCreateInputConnection(outAttrs), true);
	}



	public void setOnBackspaceClickListener(final OnBackspaceClickListener onBackspaceClickListener) {
		this.onBackspaceClickListener = onBackspaceClickListener;
	}


	private class PinInputConnection extends InputConnectionWrapper {

		public PinInputConnection(final InputConnection target, final boolean mutable) {
			super(target, mutable);
		}

		@Override
		public boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
			// Soft keyboards often delete one character before the cursor this way instead of
			// sending a key. Rewriting it as DEL down and up sends it through sendKeyEvent, so the
			// listener sees it too. Because of the short-circuit &&, a blocked down event skips
			// the up event and returns false.
			if (beforeLength == 1 && afterLength == 0) {
				return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
			}

			return super.deleteSurroundingText(beforeLength, afterLength);
		}

		@Override
		public boolean sendKeyEvent(final KeyEvent event) {
			// Only the DEL key-down is checked, so one press gives one callback; the key-up passes
			// through.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
				if (onBackspaceClickListener != null && onBackspaceClickListener.onBackspaceClick())
					return false;
			}

			return super.sendKeyEvent(event);
		}
	}

	/**
	 * Return true to consume the backspace, which stops it from reaching the view.
	 */
	public interface OnBackspaceClickListener {
		public boolean onBackspaceClick();
	}
}
