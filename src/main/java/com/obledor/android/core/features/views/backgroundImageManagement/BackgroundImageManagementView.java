/*
 * Declares the background-image callbacks: a Boolean result after setting the path and the path
 * String after reading it.
 */
package com.obledor.android.core.features.views.backgroundImageManagement;

import com.obledor.android.core.features.views.BaseView;

/**
 * Screen contract of the BackgroundImageManagement requests; loading calls come from BaseView.
 */
public interface BackgroundImageManagementView extends BaseView {

    void onSetBackgroundImagePathResult(Boolean result);

    void onGetBackgroundImagePathResult(String result);
}
