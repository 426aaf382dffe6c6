/*
 * Maps each screen request to a concrete class. Each fragment getter builds a new instance through
 * that class's newInstance factory on every call, and the activity getters return Class objects.
 * getDetailsAdapterFragment forwards its position and product unchanged. The Bundle overload of
 * getLoginActivity ignores its argument and returns the same LoginActivity class as the
 * no-argument one.
 */
package ca.com.melvono.celero.configs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.components.DetailsAdapterFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pbc.aliasrecovery.AliasRecoveryManagerFragment;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.pbc.passwordRecovery.PasswordRecoveryManagerFragment;
import ca.com.melvono.celero.pbc.preLogin.forYou.ForYouListFragment;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;

public class ProductView {
    public Fragment getForYouListFragment() {
        return ForYouListFragment.newInstance();
    }
    public DetailsAdapterFragment getDetailsAdapterFragment(Integer position, CustomerProduct product) {
        return DetailsAdapterFragment.newInstance(position, product);
    }
    public Class getPrivateActivity(){
        return PrivateActivityWithNavigation.class;
    }
    public Class getLoginActivity(){
        return LoginActivity.class;
    }
    public Class getLoginActivity(Bundle bundle){
        return LoginActivity.class;
    }

    public Fragment getUsernameRecoveryManagerFragment() {
        return AliasRecoveryManagerFragment.newInstance();
    }

    public Fragment getPasswordRecoveryManagerFragment() {
        return PasswordRecoveryManagerFragment.newInstance();
    }
}
