/*
 * Tells the Moxy framework how to supply and attach the one presenter that
 * FloatingActionShortcutsManager holds. getPresenterFields returns a single field descriptor: its
 * providePresenter builds a new InsertFavoritePresenter, and its bind writes that presenter into
 * the target's insertFavoritePresenter field.
 */
package ca.com.melvono.celero.newbase.components.shortcuts;

import com.obledor.android.core.features.presenters.favouritesManagement.InsertFavoritePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FloatingActionShortcutsManager$$PresentersBinder extends PresenterBinder<FloatingActionShortcutsManager> {
  @Override
  public List<PresenterField<? super FloatingActionShortcutsManager>> getPresenterFields() {
    List<PresenterField<?super FloatingActionShortcutsManager>> presenterFields = new ArrayList<>(1);
    presenterFields.add(new InsertFavoritePresenterBinder());
    return presenterFields;
  }

  public class InsertFavoritePresenterBinder extends PresenterField<FloatingActionShortcutsManager> {
    public InsertFavoritePresenterBinder() {
      // Registers the descriptor under the target's field name, insertFavoritePresenter, with
      // InsertFavoritePresenter as the presenter class.
      super("insertFavoritePresenter", null, InsertFavoritePresenter.class);
    }

    @Override
    public void bind(FloatingActionShortcutsManager target, MvpPresenter presenter) {
      // The cast holds because providePresenter below only ever returns an
      // InsertFavoritePresenter.
      target.insertFavoritePresenter = (InsertFavoritePresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(FloatingActionShortcutsManager target) {
      return new InsertFavoritePresenter();
    }
  }
}
