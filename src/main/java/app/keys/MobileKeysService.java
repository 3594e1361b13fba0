/*
 * Declares the mobile key operations the app calls: application startup, endpoint setup with a
 * code, endpoint update with progress reporting, and queries for endpoint info, setup completion
 * and the stored keys. The setup and update methods return void and report through callbacks. The
 * query methods may throw the library's exception.
 */
package app.keys;

import com.hid.origo.api.OrigoApplicationProperty;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoMobileKey;
import com.hid.origo.api.OrigoMobileKeysCallback;
import com.hid.origo.api.OrigoMobileKeysException;
import com.hid.origo.api.OrigoMobileKeysProgressCallback;

import java.util.List;

public interface MobileKeysService {
    void applicationStartup(OrigoMobileKeysCallback origoMobileKeysCallback, OrigoApplicationProperty... properties);

    void endpointSetup(OrigoMobileKeysCallback origoMobileKeysCallback, String code, OrigoApplicationProperty... properties);

    void endpointUpdate(OrigoMobileKeysProgressCallback origoMobileKeysProgressCallback);

    OrigoEndpointInfo getEndpointInfo() throws OrigoMobileKeysException;

    boolean isEndpointSetupComplete() throws OrigoMobileKeysException;

    List<OrigoMobileKey> listMobileKeys() throws OrigoMobileKeysException;
}
