/*
 * Connects three presenters to an ETransfersProfileManager for the Moxy library.
 * getPresenterFields lists one field object per presenter, then appends the fields from the parent
 * fragment's binder so inherited presenters are bound as well. Each field object names its tag and
 * presenter class, creates a new presenter in providePresenter, and in bind casts the supplied
 * presenter and stores it in the manager's matching field, which therefore cannot be private.
 */
package ca.com.melvono.celero.pvt.etransfers.profile;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionManagerFragment$$PresentersBinder;
import ca.com.melvono.celero.pbc.genericTable.GenericTablePresenter;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ETransfersProfileManager$$PresentersBinder extends PresenterBinder<ETransfersProfileManager> {
    @Override
    public List<PresenterField<? super ETransfersProfileManager>> getPresenterFields() {
        // Capacity 3 covers only this class's own fields; the list grows when the parent's fields
        // are added.
        List<PresenterField<? super ETransfersProfileManager>> list = new ArrayList<>(3);
        list.add(new ETransfersProfilePresenterBinder());
        list.add(new GenericTablePresenterBinder());
        list.add(new ContentPresenterBinder());
        // Without this line the presenters declared by NewBaseTransactionManagerFragment would
        // never be injected into the manager.
        list.addAll(new NewBaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class ETransfersProfilePresenterBinder extends PresenterField<ETransfersProfileManager> {
    	public ETransfersProfilePresenterBinder() {
    		super("eTransfersProfilePresenter", null, ETransfersProfilePresenter.class);
    	}

    	@Override
    	public void bind( ETransfersProfileManager target, MvpPresenter presenter ) {
    		// The cast relies on Moxy passing a presenter of the class named in the constructor;
    		// any other type would throw ClassCastException.
    		target.eTransfersProfilePresenter = ( ETransfersProfilePresenter ) presenter;
    	}

    	@Override
    	public MvpPresenter<?> providePresenter( ETransfersProfileManager target ) {
    		return new ETransfersProfilePresenter();
    	}
    }

    public class GenericTablePresenterBinder extends PresenterField<ETransfersProfileManager> {
    	public GenericTablePresenterBinder() {
    		super("genericTablePresenter", null, GenericTablePresenter.class);
    	}

    	@Override
    	public void bind( ETransfersProfileManager target, MvpPresenter presenter ) {
    		target.genericTablePresenter = ( GenericTablePresenter ) presenter;
    	}

    	@Override
    	public MvpPresenter<?> providePresenter( ETransfersProfileManager target ) {
    		return new GenericTablePresenter();
    	}
    }

    public class ContentPresenterBinder extends PresenterField<ETransfersProfileManager> {
    	public ContentPresenterBinder() {
    		super("contentPresenter", null, ContentGroupPresenter.class);
    	}

    	@Override
    	public void bind( ETransfersProfileManager target, MvpPresenter presenter ) {
    		target.contentPresenter = ( ContentGroupPresenter ) presenter;
    	}

    	@Override
    	public MvpPresenter<?> providePresenter( ETransfersProfileManager target ) {
    		return new ContentGroupPresenter<>();
    	}
    }
}
