/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * VerifySubUserFragment receives field injection. OriginatingElement ties it to that fragment
 * class.
 */
package ui.signup.wiring;

import com.jalletia.resi_login.ui.main.view.VerifySubUserFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VerifySubUserFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface VerifySubUserInjector {
    void injectVerifySubUserFragment(VerifySubUserFragment verifySubUserFragment);
}
