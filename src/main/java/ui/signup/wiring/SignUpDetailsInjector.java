/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method performs
 * field injection on a SignUpDetailsFragment. OriginatingElement ties this interface to that
 * fragment class.
 */
package ui.signup.wiring;

import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SignUpDetailsFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SignUpDetailsInjector {
    void injectSignUpDetailsFragment(SignUpDetailsFragment signUpDetailsFragment);
}
