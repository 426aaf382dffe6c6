/*
 * Shows an HTML message in a WebView inside a DialogFragment, with a remind-me-later button and a
 * close icon. The HTML and both click handlers must be set before the view is created, because
 * onCreateView reads them only once. Neither button dismisses the dialog on its own, so the
 * supplied listeners decide what happens. onResume then sizes the window to wrap its content.
 */
package ca.com.melvono.celero.components;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ca.com.melvono.celero.R;

public class CeleroInterceptMessageDialog extends DialogFragment {

    private String data;
    private View.OnClickListener closeListener;
    private View.OnClickListener remindMeLaterListener;

    public CeleroInterceptMessageDialog() {
        super();
    }

    private View.OnClickListener getCloseListener() {
        return closeListener;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.intercept_message_dialog, container, false);

        WebView webView = rootView.findViewById(R.id.webView);
        Button remindMeLater = rootView.findViewById(R.id.remind_me_later);
        ImageView closeIcon = rootView.findViewById(R.id.close_icon);
        // Uses a transparent window background so only the inflated layout is drawn.
        Window window = getDialog().getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initWebView(webView, getData());
        initRemindButton(remindMeLater);
        initCloseButton(closeIcon);

        return rootView;
    }

    private void initCloseButton(ImageView closeIcon) {
        // With a null listener, the icon does nothing when tapped.
        closeIcon.setOnClickListener(getCloseListener());
    }

    private void initRemindButton(Button remindMeLater) {
        remindMeLater.setOnClickListener(getRemindMeLaterListener());
    }

    private void initWebView(WebView webView, String data) {
        webView.setBackgroundColor(getResources().getColor(R.color.white));
        // With a null base URL, relative links in the HTML have no host to resolve against. The
        // content is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, data,
                "text/html; charset=utf-8", "UTF-8", null);
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return this.data;
    }

    public void setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
    }

    public void setRemindMeLaterListener(View.OnClickListener remindMeLaterListener) {
        this.remindMeLaterListener = remindMeLaterListener;
    }

    public View.OnClickListener getRemindMeLaterListener() {
        return this.remindMeLaterListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs in onResume, once the dialog window exists, so the window shrinks to the
        // layout's size.
        getDialog().getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
