/*
 * Hilt entry point in the fragment component whose single method injects the dependencies of a
 * SignUpFragment. OriginatingElement links it to that fragment class.
 */
package ui.signup.wiring;

import com.jalletia.resi_login.ui.main.view.SignUpFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SignUpFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SignUpInjector {
    void injectSignUpFragment(SignUpFragment signUpFragment);
}
