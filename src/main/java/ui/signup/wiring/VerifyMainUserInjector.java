/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * VerifyMainUserFragment receives field injection. OriginatingElement ties it to that fragment
 * class.
 */
package ui.signup.wiring;

import com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VerifyMainUserFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface VerifyMainUserInjector {
    void injectVerifyMainUserFragment(VerifyMainUserFragment verifyMainUserFragment);
}
