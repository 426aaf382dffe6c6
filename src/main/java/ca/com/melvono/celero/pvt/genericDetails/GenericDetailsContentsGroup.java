/*
 * Pairs a details fragment with its toolbar title for GenericDetailsActivity, which checks for a
 * null fragment and an empty title before using them.
 */
package ca.com.melvono.celero.pvt.genericDetails;

import androidx.fragment.app.Fragment;

public final class GenericDetailsContentsGroup {
   private final Fragment fragment;

   private final String toolBarTitle;

   public GenericDetailsContentsGroup(Fragment fragment, String toolBarTitle) {
      this.fragment = fragment;
      this.toolBarTitle = toolBarTitle;
   }

   public final Fragment getFragment() {
      return fragment;
   }

   public final String getToolBarTitle() {
      return toolBarTitle;
   }
}
