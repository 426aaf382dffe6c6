/*
 * A RelativeLayout that inflates its own content holding a LoadingView, and shows that view as
 * soon as it is built. It keeps children added without an index in front of its last existing
 * child. Its show and hide methods run their view changes through UiThreadHelper.runOnMainThread.
 */
package ca.com.melvono.celero.controller;

import android.content.Context;
import android.obledor.com.uicomponents.loadingView.LoadingView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ca.com.melvono.celero.R;

import app.logging.UiThreadHelper;

public class SuperRelativeLayout extends RelativeLayout {
    private LoadingView loadingView;

    public SuperRelativeLayout(Context context) {
        super(context);
        initializeViews(context);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initializeViews(context);
    }

    public SuperRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeViews(context);
    }

    /**
     * Every constructor ends here. The loading view starts out shown.
     */
    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.super_relative_layout, this);

        loadingView = findViewById(R.id.loading_view);
        loadingView.showLoading();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children added without an index go below the last child (the loading view)
        int lastIndex = -1;
        // Example: with one child present, an index of -1 becomes 0, so the new child goes before
        // it and that child stays last. When the layout is still empty, getChildCount() - 1 is
        // itself -1, so the child is simply appended.
        if (index == lastIndex) {
            index = getChildCount() - 1;
        }

        super.addView(child, index, params);
    }

    /**
     * While hidden the loading view is made non-clickable, so it stops taking touches;
     * showLoadingView makes it clickable again.
     */
    public void hideLoadingView(){
        UiThreadHelper.runOnMainThread(() -> {
            loadingView.setClickable(false);
            loadingView.hideLoading();
        });
    }

    public void showLoadingView() {
        UiThreadHelper.runOnMainThread(() -> {
            loadingView.setClickable(true);
            loadingView.showLoading();
        });
    }
}
