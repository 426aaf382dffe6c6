/*
 * Holds a settings screen's product widgets and favourite widgets, the order of their ids, and the
 * load and store calls for both through productsWidgetsPresenter. Load methods send requests, and
 * the presenter's callbacks fill productsWidgets and favouritesWidgets, then ask the registered
 * OnWidgetStateListeners to redraw. Reordering or deleting rebuilds an id list and stores it in
 * the database. When a store succeeds and itemMoved is set, the in-memory list is reordered to
 * match the stored ids. After a favourites store, the favourites are then loaded again. Callers
 * set itemMoved and a listener before a reorder so the result callbacks can react.
 */
package ca.com.melvono.celero.pvt.settings.widgets

import ca.com.melvono.celero.R
import ca.com.melvono.celero.adapters.widgets.FavouritesWidgetListAdapter
import ca.com.melvono.celero.adapters.widgets.ProductsWidgetListAdapter
import ca.com.melvono.celero.newbase.NewBaseFragment
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult
import ca.com.melvono.celero.newbase.components.shortcuts.FloatingActionShortcutsManager
import ca.com.melvono.celero.pvt.settings.customizeFavourites.CustomizeFavouritesDetailContainerFragment

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject
import com.obledor.android.core.model.input.BaseInput
import com.obledor.android.core.model.input.widgets.StoreIdWidgetsInDatabaseInput
import com.obledor.android.core.model.input.widgets.WidgetsEnabledInput
import com.obledor.android.core.model.network.objects.favourites.Favourite
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue
import com.obledor.android.core.model.network.objects.generic.ErrorObj
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput

import java.util.Date

import moxy.presenter.ProvidePresenter

class WidgetsSettingsManagerFragment : ProductsWidgetsPresenterWrapper() {

    companion object {
        /**
         * This is the hash of the WidgetsSettingsFragment class object, not of this class. It is
         * the component tag for the enable toggles, the products id store, deletes and the reload
         * after a favourites store.
         */
        val COMPONENT_TAG = WidgetsSettingsFragment::class.java.hashCode()
    }

    /**
     * Only onFormatProductsWidgetsList, onFormatFavouritesWidgetsList and onFavouritesSaved are
     * invoked here; when it is null, callbacks still update state but notify nobody.
     */
    private var onWidgetStateListeners: OnWidgetStateListeners? = null
    private var favouritesWidgets: List<Favourite> = emptyList()
    /**
     * This is the stored order of favourite ids. While it is empty, loadFavouritesWidgets first
     * asks for the ids saved in the database.
     */
    private var favouritesIdWidgets = mutableListOf<String>()
    private var productsWidgets: List<PreLoginWidgets> = emptyList()
    private var productsIdWidgets = listOf<String>()
    /**
     * Callers set this before storing a new order. Only a successful store callback reads it,
     * reorders the matching list, then clears it.
     */
    private var itemMoved = false

    /**
     * Each call builds a new list holding the four page classes this container manages.
     */
    override fun getPages(): MutableList<Class<out NewBaseFragment>> {
        val pagesList = ArrayList<Class<out NewBaseFragment>>()
        pagesList.add(WidgetsSettingsFragment::class.java)
        pagesList.add(ManageFavouriteAddWidgetFragment::class.java)
        pagesList.add(ManageProductWidgetFragment::class.java)
        pagesList.add(CustomizeFavouritesDetailContainerFragment::class.java)
        return pagesList
    }

    /**
     * The transaction hooks here and below return empty values or do nothing, since this screen
     * only stores widget settings.
     */
    override fun getTransactionTag(): String {
        return ""
    }

    override fun getHashMapForSmsToken(): HashMap<String, String>? {
        return null
    }

    override fun setTransactionInput(contactDetailValues: List<ContactDetailValue>?) {
    }

    override fun getHashMapForTransactionAuthentication(): HashMap<String, String>? {
        return null
    }

    override fun getTransactionId(): Int {
        return 0
    }

    override fun getFloatingButtonOptions(): FloatingActionShortcutsManager? {
        return null
    }

    /**
     * Returns a copy, so callers can't change the held id order.
     */
    fun getFavouritesIdWidgets(): ArrayList<String> {
        return ArrayList(favouritesIdWidgets)
    }

    /**
     * The result arrives in onGetPreLoginWidgetsSuccess or onGetPreLoginWidgetsFailed.
     */
    fun loadProductsWidgets(componentTag: Int) {
        productsWidgetsPresenter.getWidgetsWithLogin(BaseInput(componentTag, null))
    }

    fun getProductsWidgets(): List<PreLoginWidgets> {
        return productsWidgets
    }

    fun setProductsWidgetsEnabled(enabled: Boolean) {
        productsWidgetsPresenter.setProductsWidgetsEnabled(WidgetsEnabledInput(COMPONENT_TAG, null, enabled))
    }

    fun loadFavouritesWidgets(componentTag: Int) {
        // Stored ids are fetched only while none are held; the favourites themselves are requested
        // on every call.
        if (favouritesIdWidgets.isEmpty()) {
            productsWidgetsPresenter.getFavouritesFromDB(BaseInput(componentTag, null))
        }
        productsWidgetsPresenter.getFavouritesWithLogin(BaseInput(componentTag, null))
    }

    fun getFavouritesWidgets(): List<Favourite> {
        return favouritesWidgets
    }

    fun setFavouritesWidgetsEnabled(enabled: Boolean) {
        productsWidgetsPresenter.setFavouritesWidgetsEnabled(WidgetsEnabledInput(COMPONENT_TAG, null, enabled))
    }

    /**
     * A null set changes nothing. Ids being saved move to the end. For example, held [a, b, c] and
     * a set holding b and d give [a, c] plus the set's ids in its iteration order, such as [a, c,
     * b, d].
     */
    fun storeFavouritesIdDb(favouritesToSave: HashSet<Favourite>?, componentTag: Int) {
        favouritesToSave?.run {
            val fullIdList = mutableListOf<String>()
            // The set's ids are mapped again for each held id, so duplicates of saved ids are
            // dropped, not repeated.
            val keptIds = favouritesIdWidgets.filter { !favouritesToSave.map { it.getiD() }.contains(it) }
            fullIdList.addAll(keptIds)
            fullIdList.addAll(favouritesToSave.map { it.getiD() })
            favouritesIdWidgets = fullIdList
            saveFavouritesIdList(componentTag)
        }
    }

    private fun saveFavouritesIdList(componentTag: Int) {
        productsWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(StoreIdWidgetsInDatabaseInput(componentTag, null, ArrayList(favouritesIdWidgets)))
    }

    private fun saveProductsIdList(componentTag: Int) {
        productsWidgetsPresenter.storeProductsIdWidgetsInDatabase(StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, ArrayList(productsIdWidgets)))
    }

    fun setItemMoved(itemMoved: Boolean) {
        this.itemMoved = itemMoved
    }

    fun setOnWidgetStateListeners(onWidgetStateListeners: OnWidgetStateListeners?) {
        this.onWidgetStateListeners = onWidgetStateListeners
    }

    override fun executeTransactionWithoutCredentials(componentTag: Int?, transactionWorkflowObject: TransactionWorkflowObject?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {

    }

    override fun executeTransactionWithCredentials(componentTag: Int?, username: String?, password: String?, transactionWorkflowObject: TransactionWorkflowObject?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {

    }

    override fun addToStoreAndForward(componentTag: Int?, transactionWorkflowObject: TransactionWorkflowObject?, dateAndTime: Date?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {

    }

    override fun addToCart(componentTag: Int?, transactionWorkflowObject: TransactionWorkflowObject?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {

    }

    override fun editCart(componentTag: Int?, transactionWorkflowObject: TransactionWorkflowObject?, transactionManagerResult: ResponseManagerResult<BaseTransactionOutput>) {

    }

    override fun onMandatoryPermissionsFailed(message: String?, errors: ErrorObj?, deniedPermissions: MutableList<String>?) {
        showDialogTopErrorMessage(message, errors)
    }

    /**
     * A null result is kept as an empty list, so getProductsWidgets never returns null.
     */
    @ProvidePresenter
    override fun onGetPreLoginWidgetsSuccess(result: ArrayList<PreLoginWidgets>?) {
        this.productsWidgets = result ?: emptyList()
        onWidgetStateListeners?.onFormatProductsWidgetsList()
    }

    override fun onGetPreLoginWidgetsFailed(message: String?, errors: ErrorObj?) {
        message?.let { showDialogTopErrorMessage(it, errors) }
    }

    override fun onGetPreLoginFavouritesWidgetsSuccess(result: ArrayList<Favourite>?) {
        this.favouritesWidgets = result ?: emptyList()
        onWidgetStateListeners?.onFormatFavouritesWidgetsList()
    }

    override fun onGetPreLoginFavouritesWidgetsFailed(message: String?, errors: ErrorObj?) {
        message?.let { showDialogTopErrorMessage(it, errors) }
    }

    /**
     * A null result leaves the held ids as they were.
     */
    override fun onGetFavouritesIdWidgetsSuccess(result: ArrayList<String>?) {
        result?.let { this.favouritesIdWidgets = it }
    }

    /**
     * A null result is ignored. Otherwise the listener hears the outcome before any reorder or
     * reload.
     */
    override fun onStoredFavouritesIdWidgetsInDatabaseResult(result: Boolean?) {
        result?.run {
            onWidgetStateListeners?.onFavouritesSaved(result)
            if (result) {
                if (itemMoved) {
                    // Each stored id is mapped to its first matching favourite, and ids with no
                    // match are dropped. For example, ids [c, a] over favourites [a, b, c] give
                    // [c, a], and b is left out until the reload.
                    val reOrderedFavourites = favouritesIdWidgets.map { favouriteId ->
                        favouritesWidgets.filter { it.getiD() == favouriteId }
                    }.mapNotNull { it.getOrNull(0) }
                    this@WidgetsSettingsManagerFragment.favouritesWidgets = reOrderedFavourites.toMutableList()
                    itemMoved = false
                }
                // The favourites are fetched again after every successful store. Since ids are
                // held by now, only the login request is sent.
                loadFavouritesWidgets(COMPONENT_TAG)
            } else {
                showDialogTopErrorMessage(resources.getString(R.string.error_generic_server_error_message), null)
            }
        }
    }

    /**
     * Mirrors the favourites callback, but doesn't notify the listener and doesn't reload after
     * success.
     */
    override fun onStoredProductsIdWidgetsInDatabaseResult(result: Boolean?) {
        result?.run {
            if (result) {
                if (itemMoved) {
                    // The ids come from sortAndStoreProductsWidgets as id.toString(), so toInt
                    // turns them back into the same numbers.
                    val reOrderedProducts = productsIdWidgets.map { productId ->
                        productsWidgets.filter { it.id == productId.toInt() }
                    }.mapNotNull { it.getOrNull(0) }
                    this@WidgetsSettingsManagerFragment.productsWidgets = reOrderedProducts.toMutableList()
                    itemMoved = false
                }
            } else {
                showDialogTopErrorMessage(resources.getString(R.string.error_generic_server_error_message), null)
            }
        }
    }

    /**
     * The adapter's current item order becomes the stored product id order. A null adapter stores
     * nothing.
     */
    fun sortAndStoreProductsWidgets(productsListAdapter: ProductsWidgetListAdapter?, componentTag: Int) {
        productsListAdapter?.run {
            this.items.run {
                productsIdWidgets = this.map {
                    it.id.toString()
                }
                saveProductsIdList(componentTag)
            }
        }
    }

    /**
     * The adapter's item order replaces the held favourite id order completely, and that order is
     * stored.
     */
    fun sortAndStoreFavouritesIdWidgets(favouritesWidgetsListAdapter: FavouritesWidgetListAdapter?, componentTag: Int) {
        favouritesWidgetsListAdapter?.run {
            this.items.run {
                favouritesIdWidgets = this.map {
                    it.getiD()
                }.toMutableList()
                saveFavouritesIdList(componentTag)
            }
        }
    }

    /**
     * Precondition: a widget with this id must be loaded, or indexing the empty filter result
     * throws IndexOutOfBoundsException.
     */
    fun getProductWidgetById(id: Int): PreLoginWidgets {
        return productsWidgets.filter {
            it.id == id
        }[0]
    }

    /**
     * favouritesWidgets is left unchanged here. It is refreshed through the reload in
     * onStoredFavouritesIdWidgetsInDatabaseResult once the store succeeds.
     */
    fun deleteFavouriteWidget(favouriteToDelete: Favourite) {
        val updatedList = favouritesWidgets.filter { it.getiD() != favouriteToDelete.getiD() }
        val updatedIdList = updatedList.map {
            it.getiD()
        }
        // Only the first occurrence of the id is removed.
        favouritesIdWidgets.remove(favouriteToDelete.getiD())
        // The stored ids come from favouritesIdWidgets, so the held order is kept. When no ids
        // are held, the loaded favourites without the deleted entry are used instead.
        val idsToStore = if (favouritesIdWidgets.isEmpty()) updatedIdList else favouritesIdWidgets
        val storeInput = StoreIdWidgetsInDatabaseInput(COMPONENT_TAG, null, ArrayList(idsToStore))
        productsWidgetsPresenter.storeFavouritesIdWidgetsInDatabase(storeInput)
    }

    /**
     * Every method has an empty default, so listeners override only the events they handle.
     */
    interface OnWidgetStateListeners {
        fun onShowLoading() {}
        fun onHideLoading() {}
        fun onRequestFavouritesWidgetsList() {}
        fun onFormatFavouritesWidgetsList() {}
        fun onFormatProductsWidgetsList() {}
        fun onFavouritesSaved(result: Boolean) {}

    }

}
