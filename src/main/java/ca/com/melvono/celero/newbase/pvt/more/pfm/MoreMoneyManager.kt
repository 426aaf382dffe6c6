/*
 * Shows the money-manager menu as a vertical list. Its adapter comes from the base class's
 * createMenuAdapter with the MORE_MONEY_MANAGER page tag. Each time the fragment resumes, it calls
 * the base class's toolbar update.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.com.melvono.celero.R
import ca.com.melvono.celero.newbase.NewBaseMenuFragment
import ca.com.melvono.celero.newbase.application.ApplicationPageTag

/**
 * The More Money Manager fragment
 *
 * This fragment displays a list of money manager
 */
class MoreMoneyManager: NewBaseMenuFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root: View = inflater.inflate(R.layout.fragment_more_money_manager, container, false)

        // The non-null assertion throws during view creation if the inflated layout lacks this
        // list id.
        val recyclerView = root.findViewById<RecyclerView>(R.id.more_money_manager_list)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Display overview list with PFM menu
        recyclerView.adapter = createMenuAdapter(ApplicationPageTag.MORE_MONEY_MANAGER, true)

        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen repeats the toolbar update.
        updateToolbarMenuForExistingFragment()
    }
}
