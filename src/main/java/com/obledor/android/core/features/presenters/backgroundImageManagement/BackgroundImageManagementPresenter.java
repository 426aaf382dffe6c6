/*
 * Reads and writes the customer background image path kept in ConfigData and reports each outcome
 * to the view. Both public methods record the caller's component tag, build a BackgroundImageModel
 * with this presenter passed in, and show loading unless that tag already has pending tasks. They
 * then deliver the result straight through the model's listener callback. The two callbacks hide
 * loading under the same pending-task check and forward the value to the view. The callbacks read
 * componentTag as set by the most recent public call.
 */
package com.obledor.android.core.features.presenters.backgroundImageManagement;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.backgroundImageManagement.BackgroundImageSetPathInput;

import core.BackgroundImageModel;

import moxy.InjectViewState;

@InjectViewState
public class BackgroundImageManagementPresenter<T extends BackgroundImageManagementView>
        extends BasePresenter<T>
        implements BackgroundImageModel.BackgroundImageListener {

    private static final String TAG = BackgroundImageManagementPresenter.class.getSimpleName();
    private BackgroundImageModel backgroundImageManagementModel;
    private Integer componentTag;

    /**
     * A null input is reported as a failed set result rather than a get result, and loading is
     * never shown for it.
     */
    public void getBackgroundImagePath(BaseInput baseInput) {
        if (baseInput == null) {
            ((BackgroundImageManagementView) getViewState()).onSetBackgroundImagePathResult(false);
            return;
        }

        componentTag = baseInput.getComponentTag();

        backgroundImageManagementModel = new BackgroundImageModel(this);

        // Loading is toggled only when no tasks are pending for this tag, so the loader state
        // stays consistent while other work for the same component is running.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((BackgroundImageManagementView) getViewState()).showLoading();
        }
        backgroundImageManagementModel.listener.onGetBackgroundImagePathResult(ConfigData.getCustomerBackgroundPath());
    }

    @Override
    public void onGetBackgroundImagePathResult(String backgroundImagePath) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((BackgroundImageManagementView) getViewState()).hideLoading();
        }
        ((BackgroundImageManagementView) getViewState()).onGetBackgroundImagePathResult(backgroundImagePath);
    }

    @Override
    public void onSetBackgroundImagePathResult(Boolean success) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((BackgroundImageManagementView) getViewState()).hideLoading();
        }
        ((BackgroundImageManagementView) getViewState()).onSetBackgroundImagePathResult(success);
    }

    public void setBackgroundImagePath(BackgroundImageSetPathInput baseInput) {
        componentTag = baseInput.getComponentTag();
        backgroundImageManagementModel = new BackgroundImageModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            ((BackgroundImageManagementView) getViewState()).showLoading();
        }
        // If storing the path throws any exception, the listener receives FALSE instead of TRUE,
        // and the view still gets a result.
        try {
            ConfigData.setCustomerBackgroundPath(baseInput.getBackgroundImagePath());
            backgroundImageManagementModel.listener.onSetBackgroundImagePathResult(Boolean.TRUE);
        } catch (Exception e) {
            backgroundImageManagementModel.listener.onSetBackgroundImagePathResult(Boolean.FALSE);
        }
    }
}
