/*
 * Loads and saves the user's chosen quick actions in the local data cache under one fixed key,
 * reporting through a QuickActionsListener; no network call is involved. Loads subscribe on
 * WorkSchedulers and deliver on ResultSchedulers. Saves only apply observeOn(ResultSchedulers) for
 * delivery.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.DataCacheData;
import com.obledor.android.core.model.database.QuickActionListTypeToken;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;

import java.util.ArrayList;

import consumers.ResultConsumer;
import results.ResultSchedulers;
import workers.WorkSchedulers;

public final class QuickActionsModel extends BaseModel {
    
    public interface QuickActionsListener {
        void onGetSelectedQuickActionsSuccess(ArrayList<QuickAction> list);
        void onSetSelectedQuickActionsResult(boolean result);
    }
    
    public final QuickActionsListener listener;
    
    public QuickActionsModel(QuickActionsListener listener) {
        this.listener = listener;
    }
    
    public void loadSelectedQuickActions() {
        // A static flag on DataCacheData, so clearing it affects every other cache user; it is
        // cleared before every load.
        DataCacheData.reflectionAllowed = false;
        DataCacheData.singleFromCallable(DataCacheData.getObjectCallable("dataCacheQuickActionsList", new QuickActionListTypeToken().getType()))
                .subscribeOn(WorkSchedulers.get()).observeOn(ResultSchedulers.get()).subscribe(new ResultConsumer<Object>() {
            @Override
            public void accept(Object obj) {
                // Unchecked cast of whatever the cache returns. The list is the one that
                // saveSelectedQuickActions stored under the same key, so both key strings must
                // stay identical.
                listener.onGetSelectedQuickActionsSuccess((ArrayList<QuickAction>) obj);
            }
        });
    }
    
    public void saveSelectedQuickActions( ArrayList<QuickAction> quickActions) {
        // A null list is stored as an empty one, so a later load returns an empty list rather than
        // null for values saved here.
        if (quickActions == null) quickActions = new ArrayList();
        DataCacheData.storeObjectAsync("dataCacheQuickActionsList", quickActions).observeOn(ResultSchedulers.get()).subscribe(new ResultConsumer() {
            @Override
            public void accept(Object obj) {
                listener.onSetSelectedQuickActionsResult((Boolean) obj);
            }
        });
    }
    
}
